/*
 * Binds a quantity picker card from three independent variables: a selected flag that drives the
 * card's visibility, an Integer quantity shown by the picker, and a label string. Each setter sets
 * its own bit (0x1, 0x2 or 0x4) and requests a rebind. executeBindings then updates only the views
 * whose bit, or the rebind-all bit 0x8, is set, so changing the label does not rewrite the picker
 * value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.guilhe.views.QuantityPickerView;
import com.google.android.material.card.MaterialCardView;

import adapters.TextBindingAdapter;
import app.binding.views.ViewBindingAdapter;
import app.di2.IdResources;

public class QuantityPickerBinding2 extends QuantityPickerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The frame has an id only and goes in slot 3, after the root card (0), the label (1) and
        // the picker (2).
        sViewsWithIds.put(IdResources.quantityPickerFrame, 3);
    }

    public QuantityPickerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuantityPickerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (MaterialCardView) bindings[0]
            , (QuantityPickerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.card.setTag(null);
        this.picker.setTag(null);
        this.countLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in all three masks, so the first pass after construction writes the
                // card visibility, the picker value and the label.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 76, 62 and 50 map to selected, quantity and label. Passing null for id 76 throws
        // NullPointerException, because it is unboxed for setSelected's primitive parameter.
        if (76 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (62 == variableId) {
            setQuantity((Integer) variable);
        }
        else if (50 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setQuantity(Integer quantity) {
        this.mQuantity = quantity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setLabel(String label) {
        this.mLabel = label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The fields are read outside the lock. A setter that runs after the flags were cleared
        // sets its bit again, which causes another pass.
        boolean selected = this.mSelected;
        java.lang.Integer quantity = this.mQuantity;
        java.lang.String label = this.mLabel;
        // safeUnbox turns a null quantity into 0, so setQuantity(null) shows 0 in the picker.
        // Unboxing is skipped when neither 0x2 nor 0x8 is set.
        int quantityValue = (dirtyFlags & 0xaL) != 0 ? ViewDataBinding.safeUnbox(quantity) : 0;

        if ((dirtyFlags & 0x9L) != 0) {
            // Example: setSelected(true) alone leaves the flags at 0x1. 0x1 & 0x9 is non-zero
            // while 0x1 & 0xa and 0x1 & 0xc are zero, so only the card visibility is updated.
            ViewBindingAdapter.bindVisibility(this.card, selected, Boolean.TRUE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.picker.setValue(quantityValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextBindingAdapter.setText(this.countLabel, label);
        }
    }
    // dirty flag bits: 0x1 selected, 0x2 quantity, 0x4 label, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
