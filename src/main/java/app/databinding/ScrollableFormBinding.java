/*
 * Binds a NifViewModel to a scrollable form with an input field, a title text, an error state, two
 * buttons and an included toolbar. Each watched LiveData has a local field id n. A change in one
 * makes onFieldChange set bit 1<<n in dirtyFlags, and executeBindings then re-reads only the
 * values whose masks hit a set bit and pushes them to their views. The included toolbar binding
 * runs last. Text typed into the input field flows back into the view model through an inverse
 * listener.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapter;
import app.binding.views.ViewBindingAdapter;
import app.di2.IdResources;
import app.di2.LayoutResources;
import app.nif2.NifViewModel;
import buttons.ButtonStyler;
import images.ImageSource;
import androidx.lifecycle.MutableLiveData;

public class ScrollableFormBinding extends FormBinding {
    /**
     * Puts the toolbar layout included inside the view at slot 1 into slot 7 of a 9-slot array;
     * the title, found by id, takes slot 8.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    private final ScrollView scrollView0;
    private final ConstraintLayout rootLayout1;
    private final MaterialButton actionButton2;
    private final TextInputLayout inputLayout3;
    private InverseBindingListener inputFieldandroidTextAttr;
    /**
     * Bits 0 to 9 follow the local field ids: 0 image, 1 input text, 2 error enabled, 3 icon, 4
     * getTextInputLive, 5 getButtonEnabledLive, 6 included toolbar, 7 helper, 8 enabled, 9 error
     * label; bit 10 marks a new view model and bit 11 a full rebind.
     */
    private long dirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(1, new String[] {"view_toolbar_with_image"}, new int[] {7}, new int[] {LayoutResources.view_toolbar_with_image});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(IdResources.title, 8);
    }

    public ScrollableFormBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, 
                INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included toolbar gets the same owner so that its own LiveData observers follow the
        // same lifecycle.
        includedBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int index, Object value) {
        boolean handled = true;
        switch (index) {
        // Only variable id 75 is taken; any other id returns false and changes nothing.
        case 75:
            setCheckoutViewModel((NifViewModel) value);
            break;
        default:
            handled = false;
            break;
        }
        return handled;
    }

    public void setCheckoutViewModel(NifViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 10 (1024) is in every re-read mask but not in 0x800, so a new model refreshes
            // all values without attaching the text watcher again.
            dirtyFlags |= 1024;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags = 0;
        // Reading and clearing the flags under the lock means a change that arrives during this
        // pass sets new bits for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        String errorLabel = null;
        boolean isButtonEnabled = false;
        boolean retryButtonEnabled = false;
        NifViewModel viewModel = this.viewModel;
        boolean showTextInput = false;
        String helperText = null;
        ImageSource imageSource = null;
        boolean isErrorEnabled = false;
        String inputText = null;
        View.OnClickListener onClickListen = null;
        boolean isEnabled = false;
        View.OnClickListener onRetryClickListen = null;
        Boolean textInputEnabled = null;
        Drawable drawable = null;

        // 0xfbf covers bits 0 to 11 except bit 6, the included toolbar, which needs no value read
        // here because executeBindingsOn at the end handles it.
        if ((flags & 0xfbfL) != 0) {

            // 0xc39 joins bits 0, 3, 4 and 5 with 10 and 11: the four values that feed the button
            // styling, so a change in any one re-reads all four.
            if ((flags & 0xc39L) != 0) {
                LiveData<ImageSource> imageDataLive = null;
                LiveData<Drawable> iconDataLive = null;
                LiveData<Boolean> textInputLive = null;
                LiveData<Boolean> buttonEnabledLive = null;

                if (viewModel != null) {
                    imageDataLive = viewModel.getImageDataLive();
                    iconDataLive = viewModel.getIconDataLive();
                    textInputLive = viewModel.getTextInputLive();
                    buttonEnabledLive = viewModel.getButtonEnabledLive();
                }
                // Passing null drops the observer held for that id, so a null view model stops
                // updates from the previous LiveData.
                updateLiveDataRegistration(0, imageDataLive);
                updateLiveDataRegistration(3, iconDataLive);
                updateLiveDataRegistration(4, textInputLive);
                updateLiveDataRegistration(5, buttonEnabledLive);

                if (imageDataLive != null) {
                    imageSource = imageDataLive.getValue();
                }
                if (iconDataLive != null) {
                    drawable = iconDataLive.getValue();
                }

                Boolean textInputValue = null;
                if (textInputLive != null) {
                    textInputValue = textInputLive.getValue();
                }
                Boolean buttonEnabledValue = null;
                if (buttonEnabledLive != null) {
                    buttonEnabledValue = buttonEnabledLive.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing model or an unset
                // LiveData leaves both flags false.
                isButtonEnabled = ViewDataBinding.safeUnbox(textInputValue);
                showTextInput = ViewDataBinding.safeUnbox(buttonEnabledValue);
            }
            if ((flags & 0xc02L) != 0) {
                LiveData<String> nifTextInputLive = null;
                if (viewModel != null) {
                    nifTextInputLive = viewModel.getNifInputLive();
                }
                updateLiveDataRegistration(1, nifTextInputLive);

                if (nifTextInputLive != null) {
                    inputText = nifTextInputLive.getValue();
                }
            }
            // 0xc00 reacts only to a new model or a full rebind: the listeners and
            // hasInitialTextValue come from plain getters with no LiveData to observe.
            if ((flags & 0xc00L) != 0) {
                if (viewModel != null) {
                    onRetryClickListen = viewModel.getRetryClickListener();
                    retryButtonEnabled = viewModel.hasInitialTextValue();
                    onClickListen = viewModel.getSubmitClickListener();
                }
            }
            if ((flags & 0xc04L) != 0) {
                LiveData<Boolean> isErrorEnabledLive = null;
                Boolean isErrorEnabledValue = null;
                if (viewModel != null) {
                    isErrorEnabledLive = viewModel.isErrorEnabledLive();
                }
                updateLiveDataRegistration(2, isErrorEnabledLive);

                if (isErrorEnabledLive != null) {
                    isErrorEnabledValue = isErrorEnabledLive.getValue();
                }
                isErrorEnabled = ViewDataBinding.safeUnbox(isErrorEnabledValue);
            }
            if ((flags & 0xc80L) != 0) {
                LiveData<String> hintLive = null;
                if (viewModel != null) {
                    hintLive = viewModel.getHelperLive();
                }
                updateLiveDataRegistration(7, hintLive);

                if (hintLive != null) {
                    helperText = hintLive.getValue();
                }
            }
            if ((flags & 0xd00L) != 0) {
                LiveData<Boolean> enabledLive = null;
                if (viewModel != null) {
                    enabledLive = viewModel.getEnabledLive();
                }
                updateLiveDataRegistration(8, enabledLive);

                if (enabledLive != null) {
                    textInputEnabled = enabledLive.getValue();
                }
                // Inverted: a null or false value gives true. Example: enabledLive holds true, so
                // isEnabled is false when it reaches the included toolbar.
                isEnabled = !ViewDataBinding.safeUnbox(textInputEnabled);
            }
            if ((flags & 0xe00L) != 0) {
                LiveData<String> errorLiveErrorLabel = null;
                if (viewModel != null) {
                    errorLiveErrorLabel = viewModel.getErrorLabelLive();
                }
                updateLiveDataRegistration(9, errorLiveErrorLabel);

                if (errorLiveErrorLabel != null) {
                    errorLabel = errorLiveErrorLabel.getValue();
                }
            }
        }
        // Each mask is tested again so a view is written only when its value was re-read. Example:
        // a helper change sets bit 7 (128), which only 0xc80 matches, so only the title text is
        // written.
        if ((flags & 0xc80L) != 0) {

            TextBindingAdapter.setText(titleText, helperText);
        }
        if ((flags & 0xc00L) != 0) {

            ViewBindingAdapter.setEnabled(titleText, retryButtonEnabled, Boolean.TRUE);
            actionButton2.setOnClickListener(onRetryClickListen);
            submitButton.setOnClickListener(onClickListen);
        }
        if ((flags & 0xd00L) != 0) {

            includedBinding.setEnabled(isEnabled);

            // Gets the raw Boolean, so a null value reaches the adapter as null rather than false.
            ViewBindingAdapter.setEnabled(actionButton2, textInputEnabled, null);
        }
        if ((flags & 0xc04L) != 0) {

            inputLayout3.setErrorEnabled(isErrorEnabled);
        }
        if ((flags & 0xe00L) != 0) {

            ViewBindingAdapter.setErrorText(inputLayout3, errorLabel);
        }
        if ((flags & 0xc02L) != 0) {

            TextBindingAdapter.setText(inputField, inputText);
        }

        // The text watcher for two-way binding is attached only on a full rebind.
        if ((flags & 0x800L) != 0) {
            TextBindingAdapter.setTextWatcher(inputField, null, null, null, 
                    inputFieldandroidTextAttr);
        }
        if ((flags & 0xc39L) != 0) {
            ButtonStyler.styleButton(submitButton, drawable, imageSource, showTextInput, isButtonEnabled);
        }
        // Runs after this binding's own writes, so the toolbar's pending bindings include the
        // value just given to setEnabled.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Changes in the included toolbar also count as pending.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 (bit 11) matches every mask in executeBindings, 0x800 included, so a full
            // rebind also attaches the text watcher; the toolbar is invalidated with it.
            dirtyFlags = 2048;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n sets bit 1<<n, the same ids given to updateLiveDataRegistration.
        // Example: id 9 sets 512, re-reading only the error label. Only fieldId 0 marks a bit; any
        // other field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeImageData((LiveData<ImageSource>) object, fieldId);
            case 1 :
                return onChangeTitleText((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeEmailText((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeIconData((LiveData<Drawable>) object, fieldId);
            case 4 :
                return onChangeProgressData((LiveData) object, fieldId);
            case 5 :
                return onChangeButtonLabel((LiveData<Boolean>) object, fieldId);
            case 6 :
                // Id 6 is the included toolbar binding.
                return onChangeToolbarState((app.databinding.ToolbarWithImageBinding) object, fieldId);
            case 7 :
                return onChangeVisibilityFlag((LiveData<String>) object, fieldId);
            case 8 :
                return onChangeErrorText((LiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeHintText((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageData(LiveData<ImageSource> object, int fieldId) {
        if (fieldId ==  0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(MutableLiveData object, int fieldId) {
        if (fieldId ==  0) {
            synchronized(this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailText(LiveData<Boolean> object, int fieldId) {
        if (fieldId ==  0) {
            synchronized(this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconData(LiveData<Drawable> object, int fieldId) {
        if (fieldId ==  0) {
            synchronized(this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressData(LiveData object, int fieldId) {
        if (fieldId ==  0) {
            synchronized(this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonLabel(LiveData<Boolean> object, int fieldId) {
        if (fieldId ==  0) {
            synchronized(this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarState(ToolbarWithImageBinding object, int fieldId) {
        if (fieldId ==  0) {
            synchronized(this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibilityFlag(LiveData<String> object, int fieldId) {
        if (fieldId ==  0) {
            synchronized(this) {
                dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorText(LiveData<Boolean> object, int fieldId) {
        if (fieldId ==  0) {
            synchronized(this) {
                dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintText(LiveData<String> object, int fieldId) {
        if (fieldId ==  0) {
            synchronized(this) {
                dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private ScrollableFormBinding(DataBindingComponent bindings, View root, Object[] variables) {
        // 10 is the number of local field ids, 0 to 9, that onFieldChange dispatches.
        super(bindings, root, 10
            , (TextView) variables[3]
            , (TextView) variables[8]
            , (ToolbarWithImageBinding) variables[7]
            , (TextInputEditText) variables[5]
            , (MaterialButton) variables[6]
            );
        // Writes the text edited in the input field back to the view model.
        this.inputFieldandroidTextAttr = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextBindingAdapter.getText(inputField);

                MutableLiveData nifTextInputLiveData = null;

                // The view model is read when the text changes, so edits go to the current model;
                // with no model or no LiveData the text is dropped.
                NifViewModel viewModel = ScrollableFormBinding.this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    nifTextInputLiveData = viewModel.getNifInputLive();

                    boolean nifTextInputNotNull = nifTextInputLiveData != null;
                    if (nifTextInputNotNull) {
                        nifTextInputLiveData.setValue(callbackArg_0);
                    }
                }
            }
        };
        // Overwritten by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        setContainedBinding(this.includedBinding);
        this.scrollView0 = (ScrollView) variables[0];
        this.scrollView0.setTag(null);
        this.rootLayout1 = (ConstraintLayout) variables[1];
        this.rootLayout1.setTag(null);
        this.actionButton2 = (MaterialButton) variables[2];
        this.actionButton2.setTag(null);
        this.inputLayout3 = (TextInputLayout) variables[4];
        this.inputLayout3.setTag(null);
        this.inputField.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
