/*
 * Binds a Flyer to a card layout. setFlyer stores the flyer and marks it dirty. The next
 * executeBindings pass reads the flyer's image address and hands it to
 * ViewBindingAdapter.loadImage for the image view. Bits in mDirtyFlags decide whether a pass does
 * any work, and both a new flyer and invalidateAll lead to the image being loaded again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.binding.views.ViewBindingAdapter;
import app.di2.IdResources;
import pt.bravitra.app.data.remote.models.response.Flyer;

public class FlyerCardBinding2 extends FlyerCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are looked up by id rather than by binding tag; the flyer image id maps to
        // slot 2 of the three-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.flyerImage, 2);
    }
    /**
     * Bit 0x1 means the flyer changed and 0x2 means a full rebind; invalidateAll in the
     * constructor replaces the all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final ImageView flyerImage;

    public FlyerCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FlyerCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.flyerImage = (ImageView) bindings[1];
        this.flyerImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 22 is the only one this binding accepts; any other id returns false so the
        // caller knows nothing was set.
        if (22 == variableId) {
            setFlyer((Flyer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlyer(Flyer Flyer) {
        this.flyer = Flyer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so a setFlyer arriving during the pass
        // sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Flyer flyer = this.flyer;
        // Mask 0x3 covers both the flyer bit and the rebind bit. With a null flyer the URL passed
        // on is null, for example after invalidateAll when no flyer was ever set.
        long flyerFlags = dirtyFlags & 0x3L;
        String flyerImageUrl = flyerFlags != 0 && flyer != null ? flyer.getImage() : null;
        if (flyerFlags != 0) {
            ViewBindingAdapter.loadImage(this.flyerImage, flyerImageUrl, null, null, null, null);
        }
    }
}
