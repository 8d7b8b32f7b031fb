/*
 * Binds the take-away products layout: app bar, toolbar, category tabs and pager, plus an included
 * checkout bottom sheet with its own nested binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to that sheet, so the two rebind as one. The
 * products view model arrives through setViewModel or setVariable id 75 and is only stored in the
 * inherited mViewModel field; no view in this binding reads it.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import app.di2.LayoutResources;
import pt.bravitra.app.presentation.takeaway.products.TakeAwayProductsViewModel;

/**
 * Binding of the take-away products screen: toolbar and category tabs over the pager of
 * products, and the included checkout sheet.
 */
public class ActivityTakeAwayProductsBinding extends TakeAwayProductsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The checkout sheet is included at the root and lands in slot 5, after the root, app bar,
        // toolbar, tabs and pager in slots 0 to 4; IncludedLayouts is sized 6 to match.
        sIncludes.setIncludes(0, new String[] {"bottomsheet_for_take_away_checkout"}, new int[] {5}, new int[] {LayoutResources.BOTTOMSHEET_FOR_TAKE_AWAY_CHECKOUT});
    }

    public ActivityTakeAwayProductsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityTakeAwayProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order: sheet, tabs, app bar, pager, then toolbar.
        super(bindingComponent, root, 0
                , (CheckoutBindingBase) bindings[5]
                , (TabLayout) bindings[3]
                , (AppBarLayout) bindings[1]
                , (ViewPager2) bindings[4]
                , (Toolbar) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.appBar.setTag(null);
        this.toolbar.setTag(null);
        this.tabLayout.setTag(null);
        this.pager.setTag(null);
        setContainedBinding(this.bottomsheetIncluded);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the sheet here means a full rebind of the screen also rebinds the sheet's
        // own expressions.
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
        if (bottomsheetIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The sheet gets the same owner, so it observes values under the same lifecycle as the
        // screen.
        bottomsheetIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (75 == variableId) {
            setViewModel((TakeAwayProductsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(TakeAwayProductsViewModel viewModel) {
        this.mViewModel = viewModel;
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
