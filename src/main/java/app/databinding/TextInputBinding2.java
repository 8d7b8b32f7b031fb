/*
 * Binds an editable text field layout: a text input layout with hint and error state, plus title,
 * input and divider views handed to the parent. Three variables (ids 76, 21, 38) each set their
 * own dirty bit. executeBindings uses masks 0xc, 0xa and 0x9, so each variable rewrites only its
 * own target, while the invalidate bit 0x8 falls in all three masks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindings.ViewBindings;
import pt.bravitra.app.R;

import com.github.guilhe.views.PlaceHolderRecyclerView;
import com.google.android.material.textfield.TextInputLayout;

public class TextInputBinding2 extends EditableFieldBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;

    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        viewIndexes = new SparseIntArray();
        // Three views are found by id in slots 2 to 4; the input layout in slot 1 and the root in
        // slot 0 come from binding tags.
        viewIndexes.put(R.id.title, 2);
        viewIndexes.put(R.id.input, 3);
        viewIndexes.put(R.id.textInputDivider, 4);
    }

    private long dirtyFlags = 0xffffffffffffffffL;

    public TextInputBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexes));
    }
    private TextInputBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextInputLayout) bindings[1]
                , (PlaceHolderRecyclerView) bindings[4]
        );
        this.inputLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (76 == variableId) {
            // Id 76 needs a non-null Boolean, since the value is unboxed into the primitive
            // parameter of setEnabledState.
            setEnabledState((Boolean) variable);
        }
        else if (21 == variableId) {
            setTitle((String) variable);
        }
        else if (38 == variableId) {
            setErrorVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String title) {
        // The title is stored as the hint, which is what executeBindings writes to the input
        // layout.
        this.hint = title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setErrorVisible(Boolean errorVisible) {
        this.hasError = errorVisible;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setEnabledState(boolean EnabledState) {
        this.editable = EnabledState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean enabledState = this.editable;
        String title = this.hint;
        Boolean errorVisible = this.hasError;
        // Unboxing is skipped when the error bits are not set; a null errorVisible unboxes to
        // false and turns error display off.
        boolean errorVisibleSafeUnbox = (dirtyFlags & 0xcL) != 0 ? ViewDataBinding.safeUnbox(errorVisible) : false;

        if ((dirtyFlags & 0xcL) != 0) {
            this.inputLayout.setErrorEnabled(errorVisibleSafeUnbox);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: setTitle alone sets 0x2; 0x2 & 0xa passes while 0x2 & 0xc and 0x2 & 0x9 are
            // 0, so only the hint changes.
            ViewBindings.setHint(this.inputLayout, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The enabled flag goes to the visibility helper for the whole root layout, not to the
            // input's enabled state.
            ViewBindings.setVisible(this.rootLayout, enabledState, Boolean.TRUE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): enabledState
        flag 1 (0x2L): title
        flag 2 (0x4L): errorVisible
        flag 3 (0x8L): null
    flag mapping end*/
}
