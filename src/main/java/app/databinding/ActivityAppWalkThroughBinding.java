/*
 * Binds a layout of four mapped views: the root, a toolbar, a ViewPager2 and a material button,
 * exposed as public fields for the screen's code to drive. It declares no variables, so
 * setVariable rejects every id and executeBindings only clears the dirty flag; nothing is written
 * to the views here.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the activity_app_walk_through layout: a toolbar over the pager of the walkthrough's
 * pages, and the button under them.
 */
public class ActivityAppWalkThroughBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final ViewPager2 viewPager;
    public final MaterialButton actionButton;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public ActivityAppWalkThroughBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings looks up four slots under the root, with no included layouts and no id-only
        // views, and hands the filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAppWalkThroughBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.viewPager = (ViewPager2) bindings[2];
        this.actionButton = (MaterialButton) bindings[3];
        ((View) bindings[0]).setTag(null);
        // The tags that mapBindings used to find each view are cleared once the view is held in
        // its field.
        this.toolbar.setTag(null);
        this.viewPager.setTag(null);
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

    /**
     * Starts with every bit set. The constructor's invalidateAll then sets it to 1, so a new
     * binding reports pending work until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
}
