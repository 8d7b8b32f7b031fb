/*
 * Binds the PIN recovery layout's root, plus a title and a description text in slots 1 and 2,
 * exposed as public fields. There are no variables or observed fields, so setVariable rejects
 * every id and executeBindings only clears the dirty flag. Nothing here writes the texts.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the PIN recovery screen: its title and description.
 */
public class ActivityPinRecoverBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public final TextView recoverTitle;
    public final TextView recoverDescription;

    public ActivityPinRecoverBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, root, title and description, in the order the private constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityPinRecoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.recoverTitle = (TextView) bindings[1];
        this.recoverTitle.setTag(null);
        this.recoverDescription = (TextView) bindings[2];
        this.recoverDescription.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then sets the flag to 1
        // and asks for the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten by invalidateAll before construction ends.
     */
    private long mDirtyFlags = -1L;
}
