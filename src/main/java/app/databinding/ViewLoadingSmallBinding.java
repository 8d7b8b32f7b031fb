/*
 * Concrete binding for the small loading view, whose root visibility follows the highlighted flag
 * through ViewBindingAdapter.setVisible. setHighlighted stores the value, marks bit 0x1, notifies
 * observers of property 52 and requests a rebind. executeBindings applies the flag when bit 0x1 or
 * the initial 0x2 from invalidateAll is set.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.views.ViewBindingAdapter;

/**
 * Binding of the small loading view: shown while highlighted.
 */
public class ViewLoadingSmallBinding extends HighlightBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public ViewLoadingSmallBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewLoadingSmallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (52 == variableId) {
            // The Object is unboxed to boolean, so the value must be a non-null Boolean; a null
            // throws NullPointerException here.
            setHighlighted((boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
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
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, a setHighlighted arriving mid-pass
            // sets bit 0x1 again and schedules a new bind.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on the first bind from the constructor's 0x2 bit and after every
            // setHighlighted, since both bits fall within mask 0x3.
            ViewBindingAdapter.setVisible(this.getRoot(), highlighted, Boolean.TRUE);
        }
    }

    private long mDirtyFlags = -1L;
}
