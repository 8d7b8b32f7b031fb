/*
 * Binds a spinner form layout rooted in a ConstraintLayout, passing its spinner, label and two
 * buttons up to SpinnerFormBinding and keeping the root. The public constructor collects five
 * views into an array by id and tag, and the private one unpacks them, clears the root's tag,
 * stores this binding on the root and marks it dirty. No data is bound, so executeBindings only
 * resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import app.di2.IdResources;

public class SpinnerLayoutBinding extends SpinnerFormBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Ids map to slots 1 to 4 of the bindings array; slot 0 is the root, which is why the
        // array has five slots.
        viewIdMap.put(IdResources.spinner, 1);
        viewIdMap.put(IdResources.secondaryButton, 2);
        viewIdMap.put(IdResources.primaryButton, 3);
        viewIdMap.put(IdResources.spinnerLabel, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SpinnerLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private SpinnerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to match the parent constructor's parameters: 3 primary
        // button, 4 label, 2 secondary button, 1 spinner.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (TextView) bindings[4]
            , (MaterialButton) bindings[2]
            , (Spinner) bindings[1]
            );
        // initialize components
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        return false;
    }
}
