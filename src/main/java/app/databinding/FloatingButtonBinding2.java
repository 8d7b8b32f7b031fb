/*
 * Binds a layout whose root is a frame layout holding one floating action button, and exposes the
 * button through the parent binding. The constructor maps two slots, clears the root tag, then
 * invalidates so one rebind is scheduled. That rebind only clears the dirty bits, since the layout
 * has no bound expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pt.bravitra.app.R;

public class FloatingButtonBinding2 extends FloatingButtonBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;

    private final FrameLayout rootLayout;

    static {
        includedLayouts = null;
        viewIndexes = new SparseIntArray();
        // The button's id maps to slot 1; slot 0 is the root frame layout.
        viewIndexes.put(R.id.fab, 1);
    }

    private long dirtyFlags = 0xffffffffffffffffL;

    public FloatingButtonBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIndexes));
    }
    private FloatingButtonBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (FloatingActionButton) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and stores nothing, since this binding has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the bits makes hasPendingBindings report
            // false afterward.
            this.dirtyFlags = 0;
        }
    }
}
