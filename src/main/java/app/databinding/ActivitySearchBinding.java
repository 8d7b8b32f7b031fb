/*
 * Binds the fifteen slots of the search layout to the base search binding, passing null for two of
 * its parameters. It accepts one variable, the view model under BR.viewModel, and stores it
 * straight into the base field without setting a dirty bit or requesting a rebind. executeBindings
 * writes to no view, so a bind only clears the flag set by invalidateAll and no view content comes
 * from this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.guilhe.views.PlaceHolderRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.BR;
import pt.bravitra.app.presentation.common.search.SearchProductsViewModel;

/**
 * Binding of the activity_search layout: the product search screen, its search bar in the toolbar
 * and its results below. The layout includes neither toolbar layout of the base binding; the screen
 * has its own search bar.
 */
public class ActivitySearchBinding extends SearchProductsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: slot 0 is the root, and slots 1 to 14 are the views handed to the base
        // constructor in its parameter order, not slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ComposeView) bindings[11]
                , (RecyclerView) bindings[13]
                , (RecyclerView) bindings[12]
                , (TextView) bindings[10]
                , (AppBarLayout) bindings[1]
                , (CollapsingToolbarLayout) bindings[2]
                , (ImageButton) bindings[4]
                , (SearchView) bindings[5]
                , null
                , null
                , (ImageButton) bindings[6]
                , (ImageView) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (TextView) bindings[9]
                , (PlaceHolderRecyclerView) bindings[14]
                , (Toolbar) bindings[3]);
        // This loop clears the tag of every slot, including the root at index 0, so every slot
        // must hold a View for the cast to succeed.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets; any nonzero value keeps hasPendingBindings true
            // until executeBindings runs.
            mDirtyFlags = 0x2L;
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
        // The id is matched against the generated BR constant. A model of another type fails the
        // cast on the next line.
        if (BR.viewModel == variableId) {
            // Assigned directly, so setting the view model schedules no rebind and marks nothing
            // dirty.
            this.viewModel = (SearchProductsViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is bound here, so a bind only clears the flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
}
