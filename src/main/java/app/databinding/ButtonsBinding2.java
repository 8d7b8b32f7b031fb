/*
 * Binds a layout rooted in a ConstraintLayout that holds a message TextView, a separator View, two
 * MaterialButtons and a FrameLayout, and it declares no bound variables. The public constructor
 * maps the view tree into a six-slot array, passes slots 1 to 5 to the ButtonsBinding superclass
 * and keeps slot 0 as the root, then marks itself dirty. The next executeBindings pass only clears
 * that flag, after which hasPendingBindings stays false until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.di2.IdResources;

public class ButtonsBinding2  extends ButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the array that mapBindings fills; slot 5, the
        // FrameLayout, is not listed here.
        sViewsWithIds.put(IdResources.messageText, 1);
        sViewsWithIds.put(IdResources.separator, 2);
        sViewsWithIds.put(IdResources.primaryButton, 3);
        sViewsWithIds.put(IdResources.secondaryButton, 4);
        
    }
    // views
    private final ConstraintLayout mRootLayout;

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int viewId, Object variable) {
        // Reports every variable id as accepted while storing nothing.
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ButtonsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the root at slot 0 plus five views at slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ButtonsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of locally observed fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[2]
            );
        // Slot 0 is the root view itself; its tag is cleared once mapping is done.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
    	invalidateAll();
    }
    
}
