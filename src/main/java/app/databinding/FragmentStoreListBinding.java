/*
 * Binds the store list layout: a PlaceHolderRecyclerView and a MaterialButton, stored in the
 * itemList and actionButton fields of ListWithButtonBinding. mapBindings fills a three-slot array
 * with the root at slot 0, and the constructor passes slots 2 and 1 to the superclass in that
 * order. One variable id is accepted, and its value is stored through setViewModel.
 * executeBindings writes no views.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.github.guilhe.views.PlaceHolderRecyclerView;
import com.google.android.material.button.MaterialButton;
import app.lists.ItemListViewModel;

/**
 * Binding of the store list: the stores and the button that opens the chosen one.
 */
public class FragmentStoreListBinding extends ListWithButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public FragmentStoreListBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are the root plus two tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentStoreListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to MaterialButton and slot 1 to PlaceHolderRecyclerView; swapping them
        // would throw ClassCastException.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (PlaceHolderRecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.itemList.setTag(null);
        this.actionButton.setTag(null);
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
        // Only id 75 is accepted. A value of another type under that id makes the cast throw
        // ClassCastException, and any other id returns false so the caller knows it was not taken.
        if (75 == variableId) {
            setViewModel((ItemListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(ItemListViewModel viewModel) {
        // This only stores the reference: it sets no dirty bit and requests no rebind, so no view
        // changes when it is called.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; hasPendingBindings then reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = -1L;
}
