/*
 * Binds two variables, a click listener and a visibility flag, to a layout whose root is a
 * ConstraintLayout holding a MaterialButton plus icon, title and description views. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits under the same lock and updates only the views whose inputs changed.
 * The private constructor takes its views from the array built by mapBindings, so its slot numbers
 * must match the id table in the static block.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.binding.views.ViewBindingAdapter;
import app.di2.IdResources;

public class ActionButtonsBinding extends ActionButtonsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id go to fixed slots of the bindings array. Slots 0 and 1, the root and
        // the button, are not listed here and are filled by mapBindings from the layout.
        sViewsWithIds.put(IdResources.icon, 2);
        sViewsWithIds.put(IdResources.title, 3);
        sViewsWithIds.put(IdResources.description, 4);
    }

    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * Bit 1 marks the click handler, bit 2 the visible flag and bit 4 a full invalidation.
     * Starting at -1 sets every bit until the constructor's invalidateAll replaces them with 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final MaterialButton mButton;

    public ActionButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than the two handled ones returns false, so the caller knows the variable
        // was not taken by this binding.
        if (72 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            if (76 != variableId) {
                return false;
            }
            setVisible((boolean) variable);
        }
        return true;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;

        // This lock pairs with the one in executeBindings, so a bit set here is either read by the
        // pass in progress or left for the next one.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;

        synchronized (this) {
            mDirtyFlags |= 2L;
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

        View.OnClickListener clickHandler = this.mClickHandler;
        boolean visible = this.mVisible;

        // Mask 6 is bit 2 or bit 4. Visibility is reapplied after setVisible or invalidateAll, but
        // not after setClickHandler alone, because its flags are 1 and 1 & 6 is 0.
        if ((dirtyFlags & 6) != 0) {
            ViewBindingAdapter.setVisible(this.mRoot, visible, Boolean.TRUE);
        }
        // Mask 5 is bit 1 or bit 4, so the listener is reattached after setClickHandler or a full
        // invalidation. A null handler is passed straight to setOnClickListener.
        if ((dirtyFlags & 5) != 0) {
            this.mButton.setOnClickListener(clickHandler);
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
            // Assigning instead of OR-ing is enough, because bit 4 alone passes both masks in
            // executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ActionButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view,
                                 @NonNull Object[] bindings) {
        // The base class receives the description, icon and title views from slots 4, 2 and 3. The
        // 0 is the count of observed fields, since nothing here is observed.
        super(bindingComponent, view, 0,
                (TextView) bindings[4],
                (ImageView) bindings[2],
                (TextView) bindings[3]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mButton = (MaterialButton) bindings[1];
        this.mButton.setTag(null);
        setRootTag(view);
        // invalidateAll runs last, after every view field is assigned, so the first pass applies
        // both bindings.
        invalidateAll();
    }
}
