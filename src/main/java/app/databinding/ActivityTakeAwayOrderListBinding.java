/*
 * Binds the take-away orders layout to the order list field of TakeAwayOrderListBinding and
 * accepts one variable: the list view model, under id 75. The view model is only stored in the
 * inherited field; it sets no dirty bit and requests no rebind, and executeBindings writes nothing
 * to the views.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.github.guilhe.views.PlaceHolderRecyclerView;
import pt.bravitra.app.presentation.takeaway.orders.list.TakeAwayOrderListViewModel;

/**
 * Binding of the take-away orders screen: its toolbar and the list of orders.
 */
public class ActivityTakeAwayOrderListBinding extends TakeAwayOrderListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public ActivityTakeAwayOrderListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityTakeAwayOrderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the list, a PlaceHolderRecyclerView; slot 0 is the root.
        super(bindingComponent, root, 0
                , (PlaceHolderRecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.orderList.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 75 is the only id routed; any other id returns false, so the caller can tell the
        // value was not taken.
        if (75 == variableId) {
            setViewModel((TakeAwayOrderListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(TakeAwayOrderListViewModel viewModel) {
        // Replacing the view model later does not touch the views, because nothing here reads this
        // field during a rebind.
        this.viewModel = viewModel;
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
    }

    private long mDirtyFlags = -1L;
}
