/*
 * Binds the associations layout: the root, an app bar, a toolbar, a tab layout and a ViewPager2,
 * which the AssociationsBinding base exposes as fields. An AssociationsViewModel passed as
 * variable 75 is stored without a rebind, and executeBindings only clears the dirty flag. Nothing
 * here pairs the tabs with the pager or fills the pager.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import pt.bravitra.app.presentation.account.loggedAccount.loyalty.associations.AssociationsViewModel;

/**
 * Binding of the card associations screen: toolbar and tabs over the pager of association lists.
 */
public class ActivityManageAssociationsBinding extends AssociationsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public ActivityManageAssociationsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityManageAssociationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in the order tabs, pager, app bar, toolbar, while
        // the slots run 1 app bar, 2 toolbar, 3 tabs, 4 pager. The casts map one order onto the
        // other, so both must change together.
        super(bindingComponent, root, 0
                , (TabLayout) bindings[3]
                , (ViewPager2) bindings[4]
                , (AppBarLayout) bindings[1]
                , (Toolbar) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.appBar.setTag(null);
        this.toolbar.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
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
        // Id 75 is the only one accepted, and its value must be an AssociationsViewModel or the
        // cast throws.
        if (75 == variableId) {
            setViewModel((AssociationsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores the view model only: it sets no dirty flag and requests no rebind.
     */
    public void setViewModel(AssociationsViewModel viewModel) {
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
