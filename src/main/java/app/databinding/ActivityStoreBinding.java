/*
 * Binds the store chooser layout into the coordinator, app bar, toolbar, tab and pager fields held
 * by TabbedCoordinatorBinding. The constructor maps five slots, hands the views to the superclass
 * and then clears the tags that were used to map them. No variables are accepted, and
 * executeBindings only clears the pending flag.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the store chooser: toolbar and tabs over the pager of the store list and map. The
 * pickup-store chooser's layout (activity_take_away_store) has the same views and binds through it too.
 */
public class ActivityStoreBinding extends TabbedCoordinatorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public ActivityStoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: the tabs sit in slot
        // 3, the pager in 4 and the toolbar in 2. Slot 0 is the coordinator, which is also the
        // root.
        super(bindingComponent, root, 0
                , (CoordinatorLayout) bindings[0]
                , (AppBarLayout) bindings[1]
                , (TabLayout) bindings[3]
                , (ViewPager2) bindings[4]
                , (Toolbar) bindings[2]);
        // The fields read back here are the ones just passed to super, so each slot must hold a
        // view for this layout.
        this.coordinator.setTag(null);
        this.appBar.setTag(null);
        this.toolbar.setTag(null);
        this.tabs.setTag(null);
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
    }

    private long mDirtyFlags = -1L;
}
