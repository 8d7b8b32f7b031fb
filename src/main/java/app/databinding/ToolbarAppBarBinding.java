/*
 * Binding for an app bar layout that wraps a toolbar. It exposes the toolbar, found by id, and
 * binds no variables or expressions. Its dirty flags exist only so that hasPendingBindings reports
 * one pending pass after construction, and executeBindings answers that pass by clearing the flags
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.di2.IdResources;

public class ToolbarAppBarBinding extends ToolbarBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar goes in slot 1; slot 0 is the root app bar.
        sViewsWithIds.put(IdResources.toolbar, 1);
    }
    // views
    private final AppBarLayout mboundView0;

    public ToolbarAppBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolbarAppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (AppBarLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the flags so that hasPendingBindings returns
        // false.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    // dirty flag bits: 0x1 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
