/*
 * Keeps an input form's views in step with an InputFormViewModel. Each LiveData the view model
 * exposes is registered under a local id, and a change on any of them sets one bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits, re-reads only the
 * LiveData whose bits are set, and pushes the values into the title, info, hint, text, button,
 * action button, error and label views. Text typed into editText flows the other way, through
 * textChangedCallback into the view model's inputText. The included toolbar binding shares the
 * lifecycle owner, counts toward pending bindings and is run at the end of every pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.views.ViewBindingAdapter;
import buttons.ButtonStyler;
import images.ImageSource;
import inputform.InputFormViewModel;
import app.di2.IdResources;
import app.di2.LayoutResources;
import adapters.TextBindingAdapter;

/**
 * Bit layout of mDirtyFlags: bits 0x1 through 0x2000 follow local ids 0 to 13 in order (id n sets
 * 1 << n), 0x4000 marks a new view model and 0x8000 a full invalidation. Each view mask in
 * executeBindings except the text-watcher one contains 0xc000, so either of those two bits
 * refreshes every view.
 */
public class InputFormBinding extends BaseInputFormBinding  {

    /**
     * Describes the one included toolbar layout: it sits inside the view at binding index 1, and
     * its binding is stored at index 9 of the 11-slot array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views found by resource id rather than by binding tag; the note view lands at index 10.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(1, new String[]{"view_toolbar_with_image"}, new int[]{9}, new int[]{LayoutResources.viewToolbarWithImage});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(IdResources.inputFormNote, 10);
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener textChangedCallback = new InverseBindingListener() {
        // Installed on editText only when bit 0x8000 is set in executeBindings. When the view
        // model or its inputText is null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.getInputText()
            String textAsString = TextBindingAdapter.getTextString(editText);
            // viewModel
            InputFormViewModel viewModel = InputFormBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputText
            MutableLiveData<String> viewModelInputText = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInputText = viewModel.getInputText();
                if (viewModelInputText != null) {
                    viewModelInputText.setValue(textAsString);
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8000
     * before any binding pass. Every read and write is done under synchronized(this) because
     * change callbacks and executeBindings both touch it.
     */
    private long mDirtyFlags = -1L;

    // views
    private final MaterialButton button;

    /**
     * Passes the same owner to the included toolbar so its own LiveData observers follow this
     * screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * mapBindings walks the root's view tree and returns an 11-entry array indexed as in INCLUDES
     * and VIEW_IDS; the private constructor casts each slot to its view type.
     */
    public InputFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }
    private InputFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the count of local observable ids, matching cases 0 to 13 in onFieldChange.
        super(bindingComponent, root, 14
            , (CoordinatorLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ToolbarWithImageBinding) bindings[9]
            , (EditText) bindings[5]
            , (MaterialButton) bindings[8]
            , (TextInputLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            );

        // Clears the tags mapBindings used to find these views, so they hold no binding markers
        // after setup.
        this.coordinatorLayout.setTag(null);
        this.constraintLayout.setTag(null);
        this.titleView.setTag(null);
        this.infoView.setTag(null);
        // Links the toolbar binding as a child of this one.
        setContainedBinding(this.toolbar);
        this.editText.setTag(null);
        this.button = (MaterialButton) bindings[2];
        this.button.setTag(null);
        this.actionButton.setTag(null);
        this.inputLayout.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Called last so the first binding pass sees every view already assigned, including
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8000 alone already matches every mask in
                // executeBindings, and it is the only bit that attaches the text watcher.
                mDirtyFlags = 0x8000L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any local bit is still set or the included toolbar has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Picks the handler by the local id given to updateLiveDataRegistration in
        // executeBindings. For example, id 3, registered for the title LiveData, goes to
        // onChangeTextObservable and sets 0x8.
        switch (localFieldId) {
        case 0 :
            return onChangeDrawableObservable((LiveData) object, fieldId);
        case 1 :
            return onChangeHintObservable((LiveData) object, fieldId);
        case 2 :
            return onChangeMessageObservable((MutableLiveData) object, fieldId);
        case 3 :
            return onChangeTextObservable((LiveData) object, fieldId);
        case 4 :
            return onChangeTitleObservable((LiveData) object, fieldId);
        case 5 :
            return onChangeHeaderObservable((LiveData) object, fieldId);
        case 6 :
            return onChangeLabelObservable((LiveData) object, fieldId);
        case 7 :
            return onChangeEnabledObservable((LiveData) object, fieldId);
        case 8 :
            return onChangeButtonObservable((LiveData) object, fieldId);
        case 9 :
            return onChangeInfoObservable((LiveData) object, fieldId);
        case 10 :
            return onChangeIconObservable((LiveData) object, fieldId);
        case 11 :
            return onChangeToolbar((ToolbarWithImageBinding) object, fieldId);
        case 12 :
            return onChangeErrorObservable((LiveData) object, fieldId);
        case 13 :
            return onChangeErrorHintObservable((LiveData) object, fieldId);
        }
        // An unknown id returns false, so no rebind is scheduled.
        return false;
    }
    /**
     * Every handler below follows one rule: fieldId 0 reports a change to the observed object as a
     * whole, so the bit for its id is set and true is returned, and any other fieldId is ignored.
     * Here id 0, the action button image, sets 0x1.
     */
    private boolean onChangeDrawableObservable(LiveData DrawableObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 1, toolbarImageVisible, sets 0x2.
     */
    private boolean onChangeHintObservable(LiveData HintObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 2, inputText, sets 0x4, so text written back by textChangedCallback also marks editText's
     * text for the next pass.
     */
    private boolean onChangeMessageObservable(MutableLiveData MessageObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 3, title, sets 0x8.
     */
    private boolean onChangeTextObservable(LiveData TextObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 4, actionButtonEnabled, sets 0x10.
     */
    private boolean onChangeTitleObservable(LiveData TitleObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 5, labelVisible, sets 0x20.
     */
    private boolean onChangeHeaderObservable(LiveData HeaderObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 6, infoText, sets 0x40.
     */
    private boolean onChangeLabelObservable(LiveData LabelObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 7, hint, sets 0x80.
     */
    private boolean onChangeEnabledObservable(LiveData EnabledObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 8, errorEnabled, sets 0x100.
     */
    private boolean onChangeButtonObservable(LiveData ButtonObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 9, actionButtonIcon, sets 0x200.
     */
    private boolean onChangeInfoObservable(LiveData InfoObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 10, actionButtonIconVisible, sets 0x400.
     */
    private boolean onChangeIconObservable(LiveData IconObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 11, the toolbar, sets 0x800. That bit is outside the 0xf7ff read mask and every view
     * mask, so on its own it reads nothing from the view model and only reaches the toolbar pass
     * at the end of executeBindings.
     */
    private boolean onChangeToolbar(ToolbarWithImageBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 12, buttonVisible, sets 0x1000.
     */
    private boolean onChangeErrorObservable(LiveData ErrorObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 13, errorText, sets 0x2000.
     */
    private boolean onChangeErrorHintObservable(LiveData ErrorHintObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 75 is the only variable id this binding accepts; any other id returns false so the
        // caller can tell it was not applied.
        if (75 == variableId) {
            setViewModel((InputFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x4000, which every view mask except the text-watcher one includes, so the next pass
     * fetches each LiveData from the new model and registers it again. The text watcher is not
     * attached again, because that needs 0x8000.
     */
    public void setViewModel(InputFormViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step, so a change that arrives while views
        // are being set marks a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every branch below uses the same view model.
        InputFormViewModel viewModel = this.viewModel;
        ImageSource viewModelActionButtonImageGetValue = null;
        Drawable viewModelActionButtonIconGetValue = null;
        boolean viewModelActionButtonEnabledValue = false;
        boolean viewModelActionButtonIconVisibleValue = false;
        Boolean viewModelToolbarImageVisibleGetValue = null;
        String viewModelInputTextGetValue = null;
        String viewModelTitleGetValue = null;
        Boolean viewModelLabelVisibleGetValue = null;
        String viewModelInfoTextGetValue = null;
        String viewModelHintGetValue = null;
        android.view.View.OnClickListener viewModelOnButtonClick = null;
        android.view.View.OnClickListener viewModelOnActionButtonClick = null;
        boolean viewModelErrorEnabledValue = false;
        Boolean viewModelButtonVisibleGetValue = null;
        String viewModelErrorTextGetValue = null;

        // 0xf7ff is every bit except 0x800. For example, flags of 0x8 (title only) pass here; then
        // only the 0xc008 branch reads, so just the title LiveData is fetched and titleView is the
        // only view set below.
        if ((dirtyFlags & 0xf7ffL) != 0) {


            // The four action button values feed one ButtonStyler.apply call, so a change in any
            // of ids 0, 4, 9 or 10 (bits 0x1, 0x10, 0x200, 0x400) re-reads all four.
            if ((dirtyFlags & 0xc611L) != 0) {
                LiveData viewModelActionButtonImage = null;
                LiveData viewModelActionButtonEnabled = null;
                LiveData viewModelActionButtonIcon = null;
                LiveData viewModelActionButtonIconVisible = null;

                    if (viewModel != null) {
                        viewModelActionButtonImage = viewModel.getActionButtonImage();
                        viewModelActionButtonEnabled = viewModel.getActionButtonEnabled();
                        viewModelActionButtonIcon = viewModel.getActionButtonIcon();
                        viewModelActionButtonIconVisible = viewModel.getActionButtonIconVisible();
                    }
                    // Registering under a fixed id replaces whatever LiveData was observed under
                    // it. A new view model's LiveData thus take over from the old ones, and with
                    // no view model null is registered and the old observation ends.
                    updateLiveDataRegistration(0, viewModelActionButtonImage);
                    updateLiveDataRegistration(4, viewModelActionButtonEnabled);
                    updateLiveDataRegistration(9, viewModelActionButtonIcon);
                    updateLiveDataRegistration(10, viewModelActionButtonIconVisible);


                    Boolean viewModelActionButtonEnabledGetValue = null;
                    Boolean viewModelActionButtonIconVisibleGetValue = null;
                    if (viewModelActionButtonImage != null) {
                        viewModelActionButtonImageGetValue = (ImageSource) viewModelActionButtonImage.getValue();
                    }
                    if (viewModelActionButtonEnabled != null) {
                        viewModelActionButtonEnabledGetValue = (Boolean) viewModelActionButtonEnabled.getValue();
                    }
                    if (viewModelActionButtonIcon != null) {
                        viewModelActionButtonIconGetValue = (Drawable) viewModelActionButtonIcon.getValue();
                    }
                    if (viewModelActionButtonIconVisible != null) {
                        viewModelActionButtonIconVisibleGetValue = (Boolean) viewModelActionButtonIconVisible.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so ButtonStyler gets false when
                    // either LiveData is missing or holds null.
                    viewModelActionButtonEnabledValue = safeUnbox(viewModelActionButtonEnabledGetValue);
                    viewModelActionButtonIconVisibleValue = safeUnbox(viewModelActionButtonIconVisibleGetValue);
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                LiveData viewModelToolbarImageVisible = null;

                    if (viewModel != null) {
                        // read viewModel.toolbarImageVisible
                        viewModelToolbarImageVisible = viewModel.getToolbarImageVisible();
                    }
                    updateLiveDataRegistration(1, viewModelToolbarImageVisible);


                    if (viewModelToolbarImageVisible != null) {
                        viewModelToolbarImageVisibleGetValue = (Boolean) viewModelToolbarImageVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                LiveData viewModelInputText = null;

                    if (viewModel != null) {
                        // read viewModel.inputText
                        viewModelInputText = viewModel.getInputText();
                    }
                    updateLiveDataRegistration(2, viewModelInputText);


                    if (viewModelInputText != null) {
                        viewModelInputTextGetValue = (String) viewModelInputText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                LiveData viewModelTitle = null;

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        viewModelTitleGetValue = (String) viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                LiveData viewModelLabelVisible = null;

                    if (viewModel != null) {
                        // read viewModel.labelVisible
                        viewModelLabelVisible = viewModel.getLabelVisible();
                    }
                    updateLiveDataRegistration(5, viewModelLabelVisible);


                    if (viewModelLabelVisible != null) {
                        viewModelLabelVisibleGetValue = (Boolean) viewModelLabelVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                LiveData viewModelInfoText = null;

                    if (viewModel != null) {
                        // read viewModel.infoText
                        viewModelInfoText = viewModel.getInfoText();
                    }
                    updateLiveDataRegistration(6, viewModelInfoText);


                    if (viewModelInfoText != null) {
                        viewModelInfoTextGetValue = (String) viewModelInfoText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                LiveData viewModelHint = null;

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.getHint();
                    }
                    updateLiveDataRegistration(7, viewModelHint);


                    if (viewModelHint != null) {
                        viewModelHintGetValue = (String) viewModelHint.getValue();
                    }
            }
            // The click listeners are plain values, not LiveData, so nothing is registered for
            // them; they refresh only on a new view model or a full invalidation.
            if ((dirtyFlags & 0xc000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onButtonClick
                        viewModelOnButtonClick = viewModel.getOnButtonClick();
                        // read viewModel.onActionButtonClick
                        viewModelOnActionButtonClick = viewModel.getOnActionButtonClick();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                LiveData viewModelErrorEnabled = null;

                    if (viewModel != null) {
                        // read viewModel.errorEnabled
                        viewModelErrorEnabled = viewModel.getErrorEnabled();
                    }
                    updateLiveDataRegistration(8, viewModelErrorEnabled);


                    // A null LiveData or a null value gives false, which turns the error display
                    // off.
                    viewModelErrorEnabledValue = safeUnbox(viewModelErrorEnabled != null ? (Boolean) viewModelErrorEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xd000L) != 0) {
                LiveData viewModelButtonVisible = null;

                    if (viewModel != null) {
                        // read viewModel.buttonVisible
                        viewModelButtonVisible = viewModel.getButtonVisible();
                    }
                    updateLiveDataRegistration(12, viewModelButtonVisible);


                    if (viewModelButtonVisible != null) {
                        viewModelButtonVisibleGetValue = (Boolean) viewModelButtonVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0xe000L) != 0) {
                LiveData viewModelErrorText = null;

                    if (viewModel != null) {
                        // read viewModel.errorText
                        viewModelErrorText = viewModel.getErrorText();
                    }
                    updateLiveDataRegistration(13, viewModelErrorText);


                    if (viewModelErrorText != null) {
                        viewModelErrorTextGetValue = (String) viewModelErrorText.getValue();
                    }
            }
        }
        // Views are set only after all reads, each under the same mask as its read. A value still
        // null here belongs to a branch that did not run, and its view is not touched.
        if ((dirtyFlags & 0xc008L) != 0) {

            TextBindingAdapter.setText(this.titleView, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            TextBindingAdapter.setText(this.infoView, viewModelInfoTextGetValue);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            this.toolbar.setImageVisible(viewModelToolbarImageVisibleGetValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            this.editText.setHint(viewModelHintGetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            TextBindingAdapter.setText(this.editText, viewModelInputTextGetValue);
        }
        // Only a full invalidation installs the watcher, so it is added once per invalidateAll
        // rather than on every rebind.
        if ((dirtyFlags & 0x8000L) != 0) {

            TextBindingAdapter.setTextWatcher(this.editText,
                        null
                    ,null
                    ,null
                    ,textChangedCallback);
        }
        if ((dirtyFlags & 0xc000L) != 0) {

            this.button.setOnClickListener(viewModelOnButtonClick);
            this.actionButton.setOnClickListener(viewModelOnActionButtonClick);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            ViewBindingAdapter.setVisible(this.button, viewModelButtonVisibleGetValue, null);
        }
        if ((dirtyFlags & 0xc611L) != 0) {

            ButtonStyler.apply(this.actionButton, viewModelActionButtonIconGetValue, viewModelActionButtonImageGetValue, viewModelActionButtonIconVisibleValue, viewModelActionButtonEnabledValue);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            this.inputLayout.setErrorEnabled(viewModelErrorEnabledValue);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            ViewBindingAdapter.setError(this.inputLayout, viewModelErrorTextGetValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            ViewBindingAdapter.setVisible(this.labelView, viewModelLabelVisibleGetValue, null);
        }
        // Runs the included toolbar's own pending bindings on every pass, whatever bits were set
        // here.
        executeBindingsOn(this.toolbar);
    }

}
