/*
 * Binds a loyalty card's main image, secondary image, title and subtitle, and applies one rule:
 * the main card image is visible only when the bound card has a barcode. setLoyaltyCard and
 * invalidateAll set a dirty bit and request a rebind. executeBindings then takes and clears the
 * bits under the lock, and when bit 0x2 or 0x4 is set it recomputes that visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import pt.bravitra.app.data.remote.models.response.LoyaltyCard;

public class LoyaltyCardBinding2 extends LoyaltyCardBinding {


    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 is the main card image, which has no entry here. The three
        // listed views take slots 2 to 4, which gives the 5 slots passed to mapBindings.
        sViewsWithIds.put(app.di2.IdResources.card_secondary_image, 2);
        sViewsWithIds.put(app.di2.IdResources.card_title, 3);
        sViewsWithIds.put(app.di2.IdResources.card_subtitle, 4);
    }
	final private ConstraintLayout rootLayout;
	
    
	private long dirtyFlags = -1;

    public LoyaltyCardBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
	
	private LoyaltyCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0
			, (ImageView) bindings[1]
			, (ImageView) bindings[2]
			, (TextView) bindings[3]
			, (TextView) bindings[4]
			);
		this.cardImage.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

    @Override
    public void setLoyaltyCard(@Nullable LoyaltyCard LoyaltyCard) {
        this.loyaltyCard = LoyaltyCard;
        synchronized(this) {
            // Bit 0x2 marks the card as changed, and executeBindings tests it through the 0x6
            // mask.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Only stores the value. No dirty bit is set and executeBindings never reads showBarcode, so
     * this call by itself causes no rebind.
     */
    public void setSelected(@Nullable Boolean Selected) {
        this.showBarcode = Selected;
    }


	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
	    // Id 37 goes to setSelected and id 46 to setLoyaltyCard. Any other id returns false so the
	    // caller knows this binding has no such variable.
	    if (37 == variableId) {
			setSelected((Boolean) variable);
		}
        else    if (46 == variableId) {
			setLoyaltyCard((LoyaltyCard) variable);
		}
		else {
			variableSet = false;
		}
    return variableSet;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x4L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoyaltyCard loyaltyCard = this.loyaltyCard;
        boolean viewHasVisibility = false;
        
        
        // Mask 0x6 covers bit 0x2 from setLoyaltyCard and bit 0x4 from invalidateAll. For example,
        // after invalidateAll alone the flags are 0x4, the test passes and the image visibility is
        // refreshed. With a null card the visibility stays false, so the image is hidden.
        if ((dirtyFlags & 0x6L) != 0) {
            if (loyaltyCard != null) {
                viewHasVisibility = loyaltyCard.hasBarcode();
            }
            app.binding.views.ViewBindingAdapter.setVisible(this.cardImage, viewHasVisibility, null);
		}
	}
	// dirty flag
	/* flag mapping
        flag 1 (0x2L): loyaltyCard
        flag 2 (0x4L): null
    flag mapping end*/
}
