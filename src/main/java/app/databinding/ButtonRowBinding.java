/*
 * Binds the button row layout by finding its five id-tagged child views and the root
 * ConstraintLayout through ViewDataBinding.mapBindings, then passing them to the base class in a
 * fixed slot order. No variable feeds any view, so the dirty flags only record that one binding
 * pass is owed. The constructor's invalidateAll sets a single bit and requests a rebind, and
 * executeBindings clears the flags without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.IdResources;

public class ButtonRowBinding extends ButtonRowBindingBase  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the six-element bindings array that mapBindings fills. Slot
        // 0 is the root, so these ids take slots 1 to 5, and those numbers must match the indices
        // cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(IdResources.buttonRowIcon, 1);
        sViewsWithIds.put(IdResources.buttonRowTitle, 2);
        sViewsWithIds.put(IdResources.buttonRowMessage, 3);
        sViewsWithIds.put(IdResources.buttonRowPrimaryButton, 4);
        sViewsWithIds.put(IdResources.buttonRowSecondaryButton, 5);
    }

    public ButtonRowBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ButtonRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        // Clears the layout tag that mapBindings read from the root, before setRootTag attaches
        // this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate flag and status
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        // Resetting to 0x1 replaces the all-ones starting value, so hasPendingBindings keeps
        // returning true until executeBindings runs and zeroes the flags.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
