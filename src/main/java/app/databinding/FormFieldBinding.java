/*
 * Binds a form input field to four variables: the field text, an error flag, helper text and a
 * required flag. Each setter records its own dirty bit and requests a rebind, and executeBindings
 * applies only the views tied to the bits that are set. Text the user types flows back through an
 * inverse binding listener into setFieldText. That listener is attached to the input only during a
 * full invalidate, which the constructor triggers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapter;
import app.binding.views.ViewBindingAdapter;
import app.di2.IdResources;

public class FormFieldBinding extends FormFieldBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    private androidx.databinding.InverseBindingListener mEmailTextWatcher;
    /**
     * Bits: 0x1 errorEnabled, 0x2 fieldText, 0x4 requiredFlag, 0x8 helperText, 0x10 full
     * invalidate. The initial -1 marks everything pending.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(IdResources.fieldTitle, 3);
        sViewsWithIds.put(IdResources.fieldHint, 4);
        sViewsWithIds.put(IdResources.divider, 5);
    }

    public FormFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FormFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable values are tracked, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0, (TextView) bindings[2], (View) bindings[5], (TextView) bindings[4],
                (TextView) bindings[3], (TextInputLayout) bindings[1]);
        // Writes text typed by the user back into the fieldText variable
        mEmailTextWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the input's current text through the same adapter that writes it in
                // executeBindings.
                String callbackArg0 = TextBindingAdapter.getTextString(fieldInput);
                FormFieldBinding binding = FormFieldBinding.this;
                String viewModelGetFieldText = binding.fieldText;
                boolean viewModelNotNull = binding != null;
                if (viewModelNotNull) {
                    // Routes through the setter, so bit 0x2 is set and the next bind writes the
                    // text back into fieldInput through TextBindingAdapter.setText.
                    binding.setFieldText(callbackArg0);
                }
            }

        };
        this.fieldInput.setTag(null);
        this.inputLayout.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in every mask in executeBindings and is the only bit that attaches the
            // text watcher.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids: 38 errorEnabled, 9 fieldText, 76 requiredFlag, 21 helperText. Any other id
        // returns false and changes nothing.
        if (38 == variableId) {
            setErrorEnabled((Boolean) variable);
        }
        else if (9 == variableId) {
            setFieldText((String) variable);
        }
        else if (76 == variableId) {
            setRequiredFlag((Boolean) variable);
        }
        else if (21 == variableId) {
            setHelperText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFieldText(@Nullable String fieldText) {
        this.fieldText = fieldText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setHelperText(@Nullable String helperText) {
        this.helperText = helperText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setErrorEnabled(@Nullable Boolean errorEnabled) {
        this.errorEnabled = errorEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setRequiredFlag(boolean requiredFlag) {
        this.requiredFlag = requiredFlag;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Boolean errorEnabled = null;
        String fieldText = null;
        boolean requiredFlag = false;
        String helperText = null;
        boolean viewModelErrorEnabled = false;

        synchronized (this) {
            // Flags are taken and cleared under the lock; the field values are read afterwards, so
            // a setter racing with this bind still leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        {
            errorEnabled = this.errorEnabled;
            fieldText = this.fieldText;
            requiredFlag = this.requiredFlag;
            helperText = this.helperText;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // A null errorEnabled unboxes to false, so the error state stays off until a true
            // value is set.
            viewModelErrorEnabled = androidx.databinding.ViewDataBinding.safeUnbox(errorEnabled);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextBindingAdapter.setText(fieldInput, fieldText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher is attached only on a full invalidate, so later text updates reuse the
            // same listener instead of adding another.
            TextBindingAdapter.setTextWatcher(fieldInput, null, null, null, mEmailTextWatcher);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.inputLayout.setErrorEnabled(viewModelErrorEnabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.setHelperText(this.inputLayout, helperText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // requiredFlag is the visibility argument for the whole root layout.
            ViewBindingAdapter.setVisible(this.mRootLayout, requiredFlag, true);
        }
    }
}
