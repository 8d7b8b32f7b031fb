/*
 * Hands the fourteen slots found by mapBindings to the base purchase detail binding: the root plus
 * thirteen views. It accepts one variable, the view model under id 75, but stores it without
 * marking anything dirty. executeBindings writes to no view, so a bind only clears the dirty flag
 * that invalidateAll set. No view content comes from this class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import pt.bravitra.app.presentation.purchases.detail.PurchaseDetailViewModel;

/**
 * Binding of the purchase detail screen: its texts and the list of the purchase's rows.
 */
public class ActivityPurchaseDetailBinding extends PurchaseDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public ActivityPurchaseDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: slot 0 is the root, and slots 1 to 13 are the views given to the base
        // constructor in the order its parameters take them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityPurchaseDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[5]
                , (RecyclerView) bindings[13]
                , (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // Each view's tag is cleared now that mapBindings has used it to place the view.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.contentLayout.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.taxText.setTag(null);
        this.totalText.setTag(null);
        this.paymentText.setTag(null);
        this.referenceText.setTag(null);
        this.footerText.setTag(null);
        this.itemsList.setTag(null);
        setRootTag(root);
        // Leaves flag 0x1 set and schedules a bind, so hasPendingBindings reports true until that
        // bind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a bind is pending; the check is made under the binding's lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 75 is known. Returning false for any other id tells the caller this layout
        // declares no such variable, and a model of another type fails the cast.
        if (75 == variableId) {
            setViewModel((PurchaseDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(PurchaseDetailViewModel viewModel) {
        // Only the field changes: no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from the model here, so a bind consists of clearing the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;
}
