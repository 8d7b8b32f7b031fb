/*
 * Binds a layout whose root is an AppBarLayout holding a toolbar, passing the toolbar up to
 * ToolbarBinding and keeping the root itself. The public constructor collects the views into a
 * two-slot array, and the private one unpacks it, clears the root's tag, stores this binding on
 * the root and marks everything dirty. No data is bound, so executeBindings only resets the flags
 * that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

import app.di2.IdResources;

public class AppBarToolbarBinding extends ToolbarBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The toolbar id maps to slot 1 of the bindings array; slot 0 holds the root view.
        viewIdMap.put(IdResources.toolbar, 1);
    }
    // views
    @NonNull
    private final AppBarLayout appBar;

    public AppBarToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    private AppBarToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            );
        // initialize components
        this.appBar = (AppBarLayout) bindings[0];
        this.appBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        // Reports every id as handled without keeping the value.
        return true;
    }
    @Override
    protected void executeBindings() {
        // nothing is bound here; only the dirty flags are cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is tracked, so no field change can trigger a rebind.
        return false;
    }
}
