/*
 * Maps the views that mapBindings finds in the layout's eleven slots into the base binding and
 * keeps one value bound: whether the category tabs show. setTabsVisible stores the flag, sets
 * dirty bit 0x1 and asks for a rebind. invalidateAll, called at the end of construction, sets bit
 * 0x2. When the rebind runs, executeBindings takes and clears the flags under the lock and, if
 * either bit is set, passes the stored flag to ViewBindingAdapter.setVisible for the tab layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import app.binding.views.ViewBindingAdapter;
import pt.bravitra.app.presentation.common.product.list.ProductListViewModel;

/**
 * Binding of the tailored products screen: toolbar, title, category tabs that can be hidden, two
 * cards and the pager of products.
 */
public class ActivityProductListBinding extends TabbedContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public ActivityProductListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's tagged views into an array of 11 slots. Slot 0 is the root,
        // and slots 1 to 10 are either passed to the base constructor or only have their tags
        // cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[9]
                , (TabLayout) bindings[3]
                , (MaterialCardView) bindings[7]
                , (MaterialCardView) bindings[8]
                , (Guideline) bindings[6]
                , (TextView) bindings[4]
                , (AppBarLayout) bindings[1]
                , (ViewPager2) bindings[10]
                , (Toolbar) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // The tags mapBindings used to place each view are cleared once the views are in their
        // fields. Slot 5 has its tag cleared above but is kept in no field.
        this.appBar.setTag(null);
        this.toolbar.setTag(null);
        this.categoryTabLayout.setTag(null);
        this.titleView.setTag(null);
        ((View) bindings[5]).setTag(null);
        this.guideline.setTag(null);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.container.setTag(null);
        this.viewPager.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Runs last so that the first scheduled bind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than or-ing drops any pending 0x1 bit. That does no harm, because
            // executeBindings tests both bits together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a bind is still owed; the read happens under the same lock
            // the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 75 takes the view model and id 21 the tabs flag. Any other id returns false, telling
        // the caller this layout has no such variable. A value of the wrong type for either id
        // fails the cast with a ClassCastException.
        if (75 == variableId) {
            setProductListViewModel((ProductListViewModel) variable);
        } else if (21 == variableId) {
            setTabsVisible((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setProductListViewModel(ProductListViewModel productListViewModel) {
        this.productListViewModel = productListViewModel;
    }

    @Override
    public void setTabsVisible(Boolean visible) {
        // The flag is stored before the dirty bit is set, so the bind triggered by that bit
        // already reads the new value.
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 21 changed, then schedules the bind that
        // applies the value.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed together under the lock. A setter running meanwhile
            // either lands in this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the tabs get
        // a visibility even if setTabsVisible never ran. After setTabsVisible alone, 0x1 & 0x3 = 1
        // also applies it.
        if ((dirtyFlags & 0x3L) != 0) {
            // visible is still null if setTabsVisible has not run; what setVisible does with that
            // and with the Boolean.TRUE argument is up to the adapter.
            ViewBindingAdapter.setVisible(this.categoryTabLayout, visible, Boolean.TRUE);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
}
