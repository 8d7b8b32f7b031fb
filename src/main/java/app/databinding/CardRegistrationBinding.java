/*
 * Binds the loyalty card registration screen to a view model's LiveData: a card number field, its
 * error state, a submit button and an included toolbar. Observed LiveData changes, the two setters
 * and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the object lock, re-reads only the dirty values, re-registers
 * observers and pushes the results into the views. Text typed into the field flows back through
 * mCallback into the view model's card number LiveData. The toolbar is a contained child binding
 * that shares the lifecycle owner and runs its own bindings at the end of every pass.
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

import bindingadapters.InputLayoutBindingAdapters;
import buttons.ButtonStyler;
import images.ImageSource;
import pt.bravitra.app.presentation.home.loyaltycard.registration.CardRegistrationViewModel;
import pt.bravitra.app.R;
import adapters.TextBindingAdapter;
import androidx.lifecycle.MutableLiveData;

public class CardRegistrationBinding extends CardRegistrationBindingBase {

    /**
     * Declares that the view at binding index 1 includes the toolbar layout, which is placed at
     * index 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the info label's id to binding index 6, so mapBindings can find it without a binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ScrollView mboundView0;
    // writes the edited card text back into the view model
    private InverseBindingListener mCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextBindingAdapter.getTextString(cardNumberEditText);
            // localize variables for thread safety
            CardRegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData viewModelCardTextLiveData = viewModel.getCardNumber();
                if (viewModelCardTextLiveData != null) {
                    viewModelCardTextLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    // pending change bits; -1 marks everything dirty
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"view_toolbar_with_image"}, new int[]{5}, new int[]{R.layout.view_toolbar_with_image});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_registration_info, 6);
    }

    /**
     * Root ConstraintLayout at binding index 1, which hosts the included toolbar.
     */
    private final ConstraintLayout mboundView1;

    public CardRegistrationBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover binding indices 0 to 6, the six tagged or included views plus the info
        // label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CardRegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight is the number of observable local field ids (0 to 7) that onFieldChange dispatches
        // on. The casts take their indices from the layout mapping.
        super(bindingComponent, root, 8
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[2]
                , (TextView) bindings[6]
                , (ToolbarWithImageBinding) bindings[5]
                , (MaterialButton) bindings[4]
        );
        // Clears the tags that the layout used to mark these views, once mapBindings has located
        // them.
        this.cardNumberEditText.setTag(null);
        this.cardNumberInputLayout.setTag(null);
        // Links the toolbar as a child, so its rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which also installs the text watcher.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the toolbar's own LiveData observers are tied to the same
        // lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeToolbar(ToolbarWithImageBinding Toolbar, int fieldId) {
        // Field id 0 means the whole observed object changed. Any other id returns false and no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewState(LiveData ViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardText(MutableLiveData CardText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonEnabled(LiveData ButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorText(LiveData ErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardNumber(LiveData CardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardImage(LiveData CardImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(LiveData Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps each observed slot to a dirty bit: 0 top bar data to 0x1, 1 error-enabled state to 0x2,
     * 2 card number to 0x4, 3 to 0x8, 4 validity state to 0x10, 5 loading to 0x20, 6 toolbar to
     * 0x40 and 7 error label to 0x80. The slot numbers are the ones passed to
     * updateLiveDataRegistration.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCardImage((LiveData) object, fieldId);
            case 1:
                return onChangeCardNumber((LiveData) object, fieldId);
            case 2:
                return onChangeCardText((MutableLiveData) object, fieldId);
            case 3:
                return onChangeButtonEnabled((LiveData) object, fieldId);
            case 4:
                return onChangeViewState((LiveData) object, fieldId);
            case 5:
                return onChangeLoading((LiveData) object, fieldId);
            case 6:
                return onChangeToolbar((ToolbarWithImageBinding) object, fieldId);
            case 7:
                return onChangeErrorText((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setLoading((Boolean) variable);

        } else if (75 == variableId) {
            setViewModel((CardRegistrationViewModel) variable);

        } else {
            // An unknown id returns false, which tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }

        return variableSet;

    }

    @Override
    public void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            // Bit 0x100 is tested only by mask 0x500, so this value reaches only the toolbar.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setViewModel(CardRegistrationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x200 is in every mask except 0x500. Setting a new view model therefore re-reads
            // all of its LiveData and moves each observer registration to the new instances.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock. A change that arrives during this pass
        // sets new bits for the next pass instead of being lost. For example, if only the card
        // number changed, dirtyFlags is 0x4: mask 0x6bf matches, 0x639 does not, so the button
        // keeps its state and ButtonStyler is not called, while 0x604 matches and the text is
        // rewritten.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = mLoading;
        // localize variables for thread safety
        CardRegistrationViewModel viewModel = mViewModel;
        // Stays false unless a bit of 0x602 is set, and it is applied only under that same mask.
        boolean errorEnabled = false;
        ImageSource cardImage;
        Drawable buttonImage;
        boolean buttonEnabled;
        boolean buttonLoading;
        String cardText;
        View.OnClickListener clickListener;
        String errorText;

        if ((dirtyFlags & 0x6bfL) != 0) {
            if ((dirtyFlags & 0x639L) != 0) {
                LiveData cardImageLiveData;
                LiveData buttonImageLiveData;
                LiveData buttonEnabledLiveData;
                LiveData buttonLoadingLiveData;
                if (viewModel != null) {
                    cardImageLiveData = viewModel.getTopBarData();
                    // Slot 3 always gets null, so it observes nothing and buttonImage below is
                    // always null.
                    buttonImageLiveData = null;
                    buttonEnabledLiveData = viewModel.getCardNumberValidityState();
                    buttonLoadingLiveData = viewModel.getLoading();
                } else {
                    cardImageLiveData = null;
                    buttonLoadingLiveData = null;
                    buttonEnabledLiveData = null;
                    buttonImageLiveData = null;
                }
                // Each call unregisters whatever LiveData the slot held and observes the new one.
                // A null value leaves the slot empty.
                updateLiveDataRegistration(0, cardImageLiveData);
                updateLiveDataRegistration(3, buttonImageLiveData);
                updateLiveDataRegistration(4, buttonEnabledLiveData);
                updateLiveDataRegistration(5, buttonLoadingLiveData);
                cardImage = (cardImageLiveData != null) ? (ImageSource) cardImageLiveData.getValue() : null;
                buttonImage = (buttonImageLiveData != null) ? (Drawable) buttonImageLiveData.getValue() : null;
                Boolean buttonEnabledValue = (buttonEnabledLiveData != null) ? (Boolean) buttonEnabledLiveData.getValue() : null;
                Boolean buttonLoadingValue = (buttonLoadingLiveData != null) ? (Boolean) buttonLoadingLiveData.getValue() : null;
                // safeUnbox turns a missing or null Boolean into false, so an unset validity state
                // disables the button.
                buttonEnabled = ViewDataBinding.safeUnbox(buttonEnabledValue);
                buttonLoading = ViewDataBinding.safeUnbox(buttonLoadingValue);
            } else {
                // These defaults are never applied, because ButtonStyler runs under the same 0x639
                // mask that failed here.
                buttonLoading = false;
                buttonEnabled = false;
                cardImage = null;
                buttonImage = null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData errorEnabledLiveData;
                if (viewModel != null) {
                    errorEnabledLiveData = viewModel.isErrorEnabledState();
                } else {
                    errorEnabledLiveData = null;
                }
                updateLiveDataRegistration(1, errorEnabledLiveData);
                errorEnabled = ViewDataBinding.safeUnbox((errorEnabledLiveData != null) ? (Boolean) errorEnabledLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData viewModelCardTextLiveData;
                if (viewModel != null) {
                    viewModelCardTextLiveData = viewModel.getCardNumber();
                } else {
                    viewModelCardTextLiveData = null;
                }
                updateLiveDataRegistration(2, viewModelCardTextLiveData);
                if (viewModelCardTextLiveData != null) {
                    cardText = (String) viewModelCardTextLiveData.getValue();
                } else {
                    cardText = null;
                }
            } else {
                cardText = null;
            }
            // Gives null when no view model is set. When neither bit of 0x600 is set it also gives
            // null, but the listener is then not reassigned below.
            clickListener = (dirtyFlags & 0x600L) != 0 && viewModel != null ? viewModel.getOnConfirmClick() : null;
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData errorTextLiveData;
                if (viewModel != null) {
                    errorTextLiveData = viewModel.getErrorLabelState();
                } else {
                    errorTextLiveData = null;
                }
                updateLiveDataRegistration(7, errorTextLiveData);
                if (errorTextLiveData != null) {
                    errorText = (String) errorTextLiveData.getValue();
                } else {
                    errorText = null;
                }
            } else {
                errorText = null;
            }
        } else {
            // Reached when only 0x100 or 0x40 is dirty. None of these values is applied, because
            // every later view update needs a bit from 0x6bf.
            buttonLoading = false;
            buttonEnabled = false;
            errorText = null;
            cardImage = null;
            buttonImage = null;
            cardText = null;
            clickListener = null;
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextBindingAdapter.setText(this.cardNumberEditText, cardText);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Installed only on a full invalidate, so the watcher that feeds mCallback is attached
            // once per invalidateAll rather than on every pass.
            TextBindingAdapter.setTextWatcher(this.cardNumberEditText, null, null, null, mCallback);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.cardNumberInputLayout.setErrorEnabled(errorEnabled);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            InputLayoutBindingAdapters.setErrorText(this.cardNumberInputLayout, errorText);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // Takes the loading variable set on this binding, not the view model's loading
            // LiveData.
            this.toolbar.setLoading(loading);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x639L) != 0) {
            ButtonStyler.apply(this.submitButton, buttonImage, cardImage, buttonLoading, buttonEnabled);
        }
        // Runs on every pass, so the toolbar's own pending changes are applied even when none of
        // this binding's bits are set.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending bindings count as this binding's own, because they run in
        // executeBindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every other bit with 0x400. That is enough, because every mask in
            // executeBindings includes 0x400, so a single pass re-reads and re-applies every
            // value.
            mDirtyFlags = 0x400L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

}
