/*
 * Binds a dialog-style footer layout with two buttons, a divider and a text view, and hands them
 * to its parent binding type. The constructor maps five slots from the inflated root using the id
 * table, clears the root's tag, and invalidates so a single rebind is scheduled. No variables or
 * observed fields exist, so rebinding just clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import pt.bravitra.app.R;

public class FooterButtonsBinding extends DialogActionsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;

    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        viewIndexes = new SparseIntArray();
        // Each view id maps to the slot the constructor later reads; slot 0 is the root layout.
        viewIndexes.put(R.id.button1, 1);
        viewIndexes.put(R.id.divider, 2);
        viewIndexes.put(R.id.button2, 3);
        viewIndexes.put(R.id.textView, 4);
    }

    private long dirtyFlags = 0xffffffffffffffffL;

    public FooterButtonsBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexes));
    }
    private FooterButtonsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order: 3, 4,
        // 1, then 2.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[4]
                , (TextView) bindings[1]
                , (View) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        // Reports success for any variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
