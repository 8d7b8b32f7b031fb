/*
 * Binds a layout of an icon and a title inside a ConstraintLayout root without any bound
 * variables, so a bind pass only clears the pending flag. The root view doubles as the base
 * class's layout field, and the icon and title are located by their ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import app.di2.IdResources;

public class ImageTextBinding2 extends ImageTextBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Only bit 0x1, the full invalidate, is ever set.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(IdResources.icon, 1);
        sViewsWithIds.put(IdResources.title, 2);
    }

    public ImageTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: 0 is the root layout, 1 and 2 are the icon and title from sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        // layout is bindings[0], the root, whose layout tag is cleared after mapping.
        this.layout.setTag(null);
        setRootTag(root);
        // Schedules one bind pass, which only resets the flags since no values are bound.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
