/*
 * Binds a screen with a toolbar that can be hidden, a subtitle, a text input with error display
 * and one action button to a ToolbarTextInputViewModel. Observables are tracked under local field
 * ids 0 to 9, and a change on id n sets bit 1 << n in dirtyFlags; setViewModel sets bit 10 and
 * invalidateAll sets bit 11. executeBindings takes and clears those bits under the lock, re-reads
 * only the LiveData whose masks hit, and pushes values into the views before running the included
 * toolbar binding. Text typed into the input flows back to the view model through textCallback.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapter;
import buttons.ButtonStyler;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import forms.InputLayoutBindingAdapter;
import images.ImageSource;
import app.di2.IdResources;
import app.di2.LayoutResources;
import textinput.ToolbarTextInputViewModel;

public class ToolbarTextInputBinding extends ToolbarTextInputBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        // The single include: the view at binding index 1 holds view_toolbar_with_image, whose
        // binding lands at index 6 of the 8-entry array that mapBindings returns.
        INCLUDES.setIncludes(1, new String[]{"view_toolbar_with_image"}, new int[]{6}, new int[]{LayoutResources.view_toolbar_with_image});
        VIEW_IDS = new SparseIntArray();
        // Views listed here are located by id rather than by binding tag; title_text goes to index
        // 7.
        VIEW_IDS.put(IdResources.title_text, 7);
    }
    
    @NonNull

    private final ScrollView scrollView;
    @NonNull

    private final ConstraintLayout rootLayout;
    @NonNull

    private final TextInputLayout textInputLayout;


    // Two-way binding: pushes the edited text back into the view model's input
    @NonNull
    private InverseBindingListener textCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextBindingAdapter.getText(inputText);
            ToolbarTextInputViewModel viewModel = ToolbarTextInputBinding.this.viewModel;
            // Does nothing when either the view model or its input LiveData is null, so edits made
            // before setViewModel are not stored. Setting the value notifies the registration on
            // local field 7, which sets bit 0x80 and rebinds the input text from that same value.
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                MutableLiveData<String> textTemp = viewModel.getInput();
                boolean textTemp1 = (textTemp) != (null);
                if (textTemp1) {

                    textTemp.setValue(((String) (textValue)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x800 before
     * any binding runs.
     */
    private long dirtyFlags = -1L;
    public ToolbarTextInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // mapBindings walks the inflated tree and returns 8 entries, indexed as INCLUDES and
        // VIEW_IDS describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    private ToolbarTextInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable fields, matching ids 0 to 9 in onFieldChange.
        super(bindingComponent, root, 10
                , ((TextView) bindings[2])
                , ((TextView) bindings[7])
                , ((ToolbarWithImageBinding) bindings[6])
                , ((TextInputEditText) bindings[4])
                , ((MaterialButton) bindings[5])
        );
        // mapBindings finds these views by their binding tags; each tag is reset to null once the
        // view is held in a field.
        this.subtitleText.setTag(null);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through this binding.
        setContainedBinding(this.toolbar);
        this.inputText.setTag(null);
        this.scrollView = ((ScrollView) bindings[0]);
        this.scrollView.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[1]);
        this.rootLayout.setTag(null);
        this.textInputLayout = ((TextInputLayout) bindings[3]);
        this.textInputLayout.setTag(null);
        this.actionButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Must come last: it marks bit 11, which every mask in executeBindings includes, so the
        // first pass sets every view and installs the text watcher.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x800 alone is enough because every dirty mask below
            // contains it, so any older bits would be redundant.
            dirtyFlags = 0x800L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for bit 0x20, which only a toolbar change sets and no mask in
            // executeBindings reads.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 75 is the same id that setViewModel reports to notifyPropertyChanged; any other id
        // returns false, so callers know the variable does not belong to this layout.
        if (75 == variableId) {
            setViewModel((ToolbarTextInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets bit 1 << localFieldId, following the registration order in
        // executeBindings rather than the handler name: id 0 is the button image and marks 0x1, id
        // 7 is the input text and marks 0x80. Unknown ids return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((LiveData<ImageSource>) object, fieldId);
            case 1 :
                return onChangeSubtitle((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeLabel((LiveData<Drawable>) object, fieldId);
            case 3 :
                return onChangeStatus((LiveData) object, fieldId);
            case 4 :
                return onChangeIcon((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeToolbar((ToolbarWithImageBinding) object, fieldId);
            case 6 :
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeInputText((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeError((LiveData<String>) object, fieldId);
            case 9 :
                return onChangeHint((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(LiveData<ImageSource> viewModelTitle, int fieldId) {
        // Only a field id of 0, the whole-object change that LiveData reports, marks the binding
        // dirty; returning true makes the framework request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(LiveData<Boolean> viewModelSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabel(LiveData<Drawable> viewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(LiveData viewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(LiveData<Boolean> viewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarWithImageBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x20, which no mask in executeBindings tests, so a change inside the
                    // toolbar only keeps hasPendingBindings true until the next pass clears it.
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(LiveData<Boolean> viewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputText(MutableLiveData<String> viewModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(LiveData<String> viewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHint(LiveData<String> viewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar's LiveData observers follow the same
        // lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewModel(@Nullable ToolbarTextInputViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 10 appears in every read mask, so a new view model makes the next pass re-read
            // and re-register all of its LiveData.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(75);
        // Requests a rebind rather than binding at once; the views update on the next
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals start null or false; when the view model or a LiveData is null they stay so, and
        // safeUnbox turns a null Boolean into false.
        boolean Status = false;
        LiveData<String> viewModelSubtitleText = null;
        ToolbarTextInputViewModel viewModel = this.viewModel;
        String viewModelSubtitleTextGetValue = null;
        ImageSource TakeAwayIconIconSrc = null;
        LiveData<Drawable> viewModelIcon = null;
        Boolean viewModelEnabledGetValue = null;
        boolean viewModelEnabledGetValue1 = false;
        boolean viewModelEnabledValueNot = false;
        LiveData<ImageSource> viewModelIcon1 = null;
        Drawable viewModelIconGetValue = null;
        LiveData<Boolean> viewModelStatus = null;
        MutableLiveData<String> viewModelInputText = null;
        View.OnClickListener viewModelOnActionButtonClick = null;
        Boolean StatusGetValue = null;
        String viewModelErrorVmErrorGetValue = null;
        LiveData<Boolean> viewModelEnabled = null;
        LiveData<Boolean> viewModelErrorEnabled = null;
        LiveData<Boolean> viewModelToolbarShown = null;
        LiveData<String> viewModelError = null;
        String viewModelInputTextValue = null;
        boolean viewModelErrorInt = false;

        // 0xfdf covers every bit except 0x20, the toolbar bit, which needs no read here.
        if ((dirtyFlags & 0xfdfL) != 0) {


            // 0xc1d joins button image, drawable, selected and enabled (0x1, 0x4, 0x8, 0x10) with
            // the view model and invalidate bits, because ButtonStyler needs all four values
            // together.
            if ((dirtyFlags & 0xc1dL) != 0) {

                    if (viewModel != null) {
                        viewModelIcon1 = viewModel.getButtonImage();
                        viewModelIcon = viewModel.getButtonDrawable();
                        viewModelStatus = viewModel.getButtonSelected();
                        viewModelEnabled = viewModel.getButtonEnabled();
                    }

                    // Registering under ids 0, 2, 3 and 4 ties later changes to those bits through
                    // onFieldChange; passing null drops an earlier registration.
                    updateLiveDataRegistration(0, viewModelIcon1);
                    updateLiveDataRegistration(2, viewModelIcon);
                    updateLiveDataRegistration(3, viewModelStatus);
                    updateLiveDataRegistration(4, viewModelEnabled);


                    if (viewModelIcon1 != null) {
                        TakeAwayIconIconSrc = viewModelIcon1.getValue();
                    }
                    if (viewModelIcon != null) {
                        viewModelIconGetValue = viewModelIcon.getValue();
                    }
                    if (viewModelStatus != null) {
                        StatusGetValue = viewModelStatus.getValue();
                    }
                    if (viewModelEnabled != null) {
                        viewModelEnabledGetValue = viewModelEnabled.getValue();
                    }


                    Status = ViewDataBinding.safeUnbox(StatusGetValue);
                viewModelEnabledGetValue1 = ViewDataBinding.safeUnbox(viewModelEnabledGetValue);

                }

            if (((dirtyFlags & 0xc02L) != 0)) {

                if (viewModel != null) {
                    viewModelErrorEnabled = viewModel.getErrorEnabled();
                }

                updateLiveDataRegistration(1, viewModelErrorEnabled);

                // A null LiveData or value gives false, so error display is off until the view
                // model enables it.
                viewModelErrorInt = ViewDataBinding.safeUnbox(viewModelErrorEnabled != null ? viewModelErrorEnabled.getValue() : null);
            }

            if (((dirtyFlags & 0xc40L) != 0)) {


                if (viewModel != null) {
                    viewModelToolbarShown = viewModel.getToolbarShown();
                }

                updateLiveDataRegistration(6, viewModelToolbarShown);


                // The toolbar is hidden unless toolbarShown is true: a null or false value leads
                // to setHidden(true).
                viewModelEnabledValueNot = !ViewDataBinding.safeUnbox(viewModelToolbarShown != null ? viewModelToolbarShown.getValue() : null);
            }

            if (((dirtyFlags & 0xc80L) != 0)) {

                if (viewModel != null) {
                    viewModelInputText = viewModel.getInput();
                }

                updateLiveDataRegistration(7, viewModelInputText);

                if (viewModelInputText != null) {
                    viewModelInputTextValue = viewModelInputText.getValue();
                }
            }

            // The click listener is a plain value, not LiveData, so it is read only when the view
            // model is set or everything is invalidated.
            if (((dirtyFlags & 0xc00L) != 0)) {
                if (viewModel != null) {
                    viewModelOnActionButtonClick = viewModel.getOnActionClick();
                }
            }

            // Under 0xd00 the subtitle LiveData goes in slot 8; its value feeds subtitleText
            // below.
            if (((dirtyFlags & 0xd00L) != 0)) {
                        if (viewModel != null) {
                            viewModelSubtitleText = viewModel.getSubtitle();
                        }

                        updateLiveDataRegistration(8, viewModelSubtitleText);


                        if (viewModelSubtitleText != null) {
                            viewModelSubtitleTextGetValue = viewModelSubtitleText.getValue();
                        }
            }
            // Slot 9 holds the error message, applied to the input layout under the same mask.
            if (((dirtyFlags & 0xe00L) != 0)) {

                        if (viewModel != null) {
                            viewModelError = viewModel.getError();
                        }

                        updateLiveDataRegistration(9, viewModelError);


                        if (viewModelError != null) {
                            viewModelErrorVmErrorGetValue = viewModelError.getValue();
                        }
            }
        }

        if ((dirtyFlags & 0xd00L) != 0) {

            TextBindingAdapter.setText(this.subtitleText, viewModelSubtitleTextGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.toolbar.setHidden((viewModelEnabledValueNot));
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            TextBindingAdapter.setText(this.inputText, viewModelInputTextValue);
        }
        // Only bit 0x800 installs the watcher, so it is attached once per invalidateAll and not
        // again when the view model changes; textCallback reads the current view model at each
        // edit.
        if ((dirtyFlags & 0x800L) != 0) {

            TextBindingAdapter.setTextWatcher(this.inputText, null, null, null, textCallback);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.textInputLayout.setErrorEnabled((viewModelErrorInt));
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            InputLayoutBindingAdapter.setError(this.textInputLayout, viewModelErrorVmErrorGetValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // The listener stays null when there is no view model, and that null is passed to the
            // button.
            this.actionButton.setOnClickListener(viewModelOnActionButtonClick);
        }
        if ((dirtyFlags & 0xc1dL) != 0) {

            // Example: if only button enabled changes, bit 0x10 hits 0xc1d and the button is
            // restyled with all four values, the unchanged ones re-read from their LiveData.
            ButtonStyler.style(this.actionButton, viewModelIconGetValue, TakeAwayIconIconSrc, viewModelEnabledGetValue1, Status);
        }
        // Runs the included toolbar's pending bindings after this layout's, including the
        // setHidden value just applied.
        executeBindingsOn(this.toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getButtonImage()
        flag 1 (0x2L): viewModel.getErrorEnabled()
        flag 2 (0x4L): viewModel.getButtonDrawable()
        flag 3 (0x8L): viewModel.getButtonSelected()
        flag 4 (0x10L): viewModel.getButtonEnabled()
        flag 5 (0x20L): toolbar
        flag 6 (0x40L): viewModel.getToolbarShown()
        flag 7 (0x80L): viewModel.getInput()
        flag 8 (0x100L): viewModel.getSubtitle()
        flag 9 (0x200L): viewModel.getError()
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
}
