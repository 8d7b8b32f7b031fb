/*
 * Binds the take-away menu detail layout: a quantity picker and an included checkout bottom sheet
 * whose own binding is nested in this one. Each lifecycle step is forwarded to that inner binding.
 * invalidateAll invalidates it, hasPendingBindings asks it, setLifecycleOwner passes the owner on
 * and executeBindings runs its pass, so the sheet rebinds together with the screen.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.github.guilhe.views.QuantityPickerView;
import app.di2.LayoutResources;

/**
 * Binding of the take-away menu detail screen: the quantity picker over the included checkout
 * sheet.
 */
public class ActivityTakeAwayMenuDetailBinding extends TakeAwayProductDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include at the root (index 0) is the checkout sheet layout, placed in slot 2;
        // IncludedLayouts is sized 3 to match the slot count.
        sIncludes.setIncludes(0, new String[] {"bottomsheet_for_take_away_checkout"}, new int[] {2}, new int[] {LayoutResources.BOTTOMSHEET_FOR_TAKE_AWAY_CHECKOUT});
    }

    public ActivityTakeAwayMenuDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityTakeAwayMenuDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (QuantityPickerView) bindings[1]
                , (CheckoutBindingBase) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.quantityPicker.setTag(null);
        // Registering the sheet as a contained binding makes this binding its container for
        // rebinds.
        setContainedBinding(this.bottomsheetIncluded);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        bottomsheetIncluded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the sheet counts as pending here even when this binding's own flags
        // are clear.
        if (bottomsheetIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomsheetIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomsheetIncluded);
    }

    private long mDirtyFlags = -1L;
}
