/*
 * Binds the four views of an information sheet into the fields that ItemActionBinding declares:
 * titleText, divider, subtitleText and actionButton. mapBindings fills a five-slot array with the
 * root at slot 0. The private constructor hands slots 2, 1, 4 and 3 to the superclass constructor
 * in the order its parameters expect, then clears each view's binding tag. There are no variables
 * or observable fields, so a rebind only resets the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the information sheet: title, text and the button that closes it.
 */
public class BottomsheetForDisclaimerBinding extends ItemActionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public BottomsheetForDisclaimerBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are the root plus four tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BottomsheetForDisclaimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the argument order; reordering these casts would put views
        // into the wrong fields, or throw ClassCastException where the types differ.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (TextView) bindings[1]
                , (MaterialButton) bindings[4]
                , (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // These fields are assigned by the super constructor, so they can be read only after it
        // returns.
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass that writes nothing.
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
     * invalidateAll overwrites this with 1 during construction; zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;
}
