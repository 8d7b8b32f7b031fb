/*
 * Holds direct references to the title, message and ok views of the bottom_sheet_invites layout,
 * which are found once when the binding is built. The public constructor asks mapBindings for a
 * four-slot array, with slot 0 the root and slots 1 to 3 the three views. The private constructor
 * casts each slot, clears its binding tag and calls invalidateAll. The layout has no variables, so
 * setVariable and onFieldChange refuse everything and executeBindings only clears the dirty flag.
 * mDirtyFlags is the only state the rebind methods share, and each access to it holds the object's
 * lock.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import pt.bravitra.app.R;

/**
 * Binding of the sheet that explains the invites: title, message and the button that closes it.
 */
public class BottomSheetInvitesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public final TextView title;
    public final TextView message;
    public final MaterialButton ok;

    public BottomSheetInvitesBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are the root plus three tagged views; with no includes and no id table, only
        // tagged views are captured.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BottomSheetInvitesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.message = (TextView) bindings[2];
        this.message.setTag(null);
        this.ok = (MaterialButton) bindings[3];
        this.ok.setTag(null);
        // Links the root view to this binding, so a later lookup from that view returns this
        // object.
        setRootTag(root);
        // Sets the single dirty bit and schedules a first pass, which here writes no view values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses; any nonzero value makes
            // hasPendingBindings return true until executeBindings runs.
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
        // The layout declares no variables, so every id is refused with false.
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

    public static BottomSheetInvitesBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the caller must add the returned root to a
        // container itself, and the root's layout params are not resolved against a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_invites, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Starts at -1 with all bits set, but the constructor's invalidateAll overwrites it with 1.
     */
    private long mDirtyFlags = -1L;
}
