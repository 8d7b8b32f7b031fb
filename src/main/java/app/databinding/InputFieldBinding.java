/*
 * Binds a text input inside a TextInputLayout, plus a title and a divider, to four variables:
 * input text, error text, an error-enabled flag and an active flag that sets the root's
 * visibility. Each setter stores its value, sets its own dirty bit, notifies its property id and
 * requests a rebind. executeBindings snapshots the bits and pushes only the changed values to the
 * views, each mask also including the invalidate-all bit 0x10. Text flows both ways: the watcher
 * attached on an invalidate-all pass calls mInputValueListener, which reads the current text and
 * feeds it back through setInputText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.binding.views.ViewBindingAdapter;
import app.di2.IdResources;

import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unchecked")
public class InputFieldBinding extends ContentPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.titleText, 3);
        sViewsWithIds.put(IdResources.divider, 4);
        
    }
    // views
    private final ConstraintLayout mRootLayout;
    // listeners
    private InverseBindingListener mInputValueListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextBindingAdapter.getTextString(InputFieldBinding.this.input);
            InputFieldBinding binding = InputFieldBinding.this;
            String inputText = binding.mInputText;
            if (binding != null) {
                binding.setInputText(value);
            }
        }
    };

    @Override
    public void setInputText(@Nullable String inputText) {
        this.mInputText = inputText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setErrorText(@Nullable String errorText) {
        this.mErrorText = errorText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setErrorEnabled(@Nullable Boolean errorEnabled) {
        this.mErrorEnabled = errorEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setActive(boolean active) {
        this.mActive = active;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        	// input_field_layout_errorEnabled
        	Boolean inputFieldLayoutErrorEnabled = mErrorEnabled;

        	// inputFieldKey
        	String inputFieldKey = mInputText;
        	boolean dynamicModelBindTab = mActive;
        	// input_field_layout_error
        	String inputFieldLayoutError = mErrorText;
        	// Stays false unless its bit is set; it is read only under the same 0x11 mask below.
        	boolean errorEnabled = false;

        if((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null Boolean into false, so setErrorEnabled(null) ends in
            // inputLayout.setErrorEnabled(false).
            errorEnabled = ViewDataBinding.safeUnbox(inputFieldLayoutErrorEnabled);
        }

        // 0x12 is the text bit 0x2 or invalidate-all 0x10, so the first pass writes mInputText
        // even if setInputText was never called.
        if ((dirtyFlags & 0x12L) != 0) {
            TextBindingAdapter.setText(this.input, inputFieldKey);
        }
        // Only on the invalidate-all bit, as set by invalidateAll in the constructor, so the
        // watcher is attached on that pass and not on each text change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextBindingAdapter.setTextWatcher(this.input, null, null, null, mInputValueListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            inputLayout.setErrorEnabled(errorEnabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.setError(this.inputLayout, inputFieldLayoutError);
        }
        // 0x14 is the active bit 0x4 or invalidate-all 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapter.setVisible(this.mRootLayout, dynamicModelBindTab, Boolean.TRUE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mErrorEnabled
        flag 1 (0x2L): mInputText
        flag 2 (0x4L): mActive
        flag 3 (0x8L): mErrorText
        flag 4 (0x10L): invalidate all
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int viewId, Object variable) {
        boolean variableSet = true;
        if (38 == viewId) {
            setErrorEnabled((Boolean) variable);
        }
        else if (9 == viewId) {
            setInputText((String) variable);
        }
        else if (76 == viewId) {
            // The Boolean is unboxed for setActive(boolean), so a null value throws
            // NullPointerException.
            setActive((Boolean) variable);
        }
        else if (21 == viewId) {
            setErrorText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public InputFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, inputLayout 1, input 2, and the title and divider at 3 and 4 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InputFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (View) bindings[4]
            , (TextView) bindings[3]
            , (TextInputLayout) bindings[1]
            );
        // input and inputLayout are not located through sViewsWithIds; like the root, their tags
        // are cleared once mapping is done.
        this.input.setTag(null);
        this.inputLayout.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
