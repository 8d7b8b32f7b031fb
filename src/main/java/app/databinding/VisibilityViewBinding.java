/*
 * Binds a single visible flag to a layout whose root is its only view. setVisible sets bit 1 and
 * requests a rebind. executeBindings passes the flag to ViewBindingAdapter.setVisible on the root
 * whenever bit 1 or the full-invalidation bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindingAdapter;

public class VisibilityViewBinding extends VisibilityViewBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View mRoot;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with bit 2 alone.
     */
    private long mDirtyFlags = -1L;

    public VisibilityViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The value under this id is cast to boolean, which unboxes it, so it must be a non-null
        // Boolean.
        if (76 == variableId) {
            setVisible((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;

        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean visible = this.mVisible;

        if ((dirtyFlags & 3) != 0) {
            // Unlike the other visibility calls in this package, the third argument here is null
            // instead of Boolean.TRUE.
            ViewBindingAdapter.setVisible(this.mRoot, visible, null);
        }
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
            // Bit 2 alone passes mask 3, so whatever mVisible holds is applied on the first pass,
            // even if setVisible was never called.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private VisibilityViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view,
                                  @NonNull Object[] bindings) {
        super(bindingComponent, view, 0);
        // The root is kept as a plain View, so this binding makes no assumption about the root's
        // type.
        this.mRoot = (View) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
