/*
 * Binds a verification-code screen made of a PIN entry, title, subtitle and message text views, an
 * included toolbar and an included loading view, all fed by LiveData on the verification view
 * model. The PIN entry is bound both ways: executeBindings pushes the code LiveData into the
 * field, and a text watcher installed on the full-refresh pass sends each edit back through the
 * inverse listener into the same LiveData. setViewModel, invalidateAll and the LiveData observers
 * set dirty bits under the lock. executeBindings takes and clears those bits, re-registers and
 * reads only the LiveData whose masks match, updates the matching views and then runs the included
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alimuzaffar.lib.pin.PinEntryEditText;

public class VerificationCodeBinding extends PinEntryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Both layouts are included inside the ConstraintLayout in slot 1 and land in slots 6 and
        // 7. With the ScrollView root in slot 0 and the bound views in slots 2 to 5, that makes 8
        // slots in all.
        sIncludes.setIncludes(1, new String[] {"view_toolbar_with_image", "view_loading_small"},
                new int[] {6, 7},
                new int[] {app.di2.LayoutResources.view_toolbar_with_image, app.di2.LayoutResources.view_loading_small});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Binding for the included loading layout in slot 7, driven through setHighlighted with the
     * unboxed loading state.
     */
    @NonNull
    private final HighlightBinding mboundView71;
    // listeners
    private androidx.databinding.InverseBindingListener pinEntryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.codeText.get()
            String viewModelCodeTextGet = adapters.TextBindingAdapter.getTextString(pinEntry);
            app.auth2.VerificationViewModel viewModel = VerificationCodeBinding.this.viewModel;
            // viewModel.getCodeText() != null
            boolean viewModelCodeTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCodeText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCodeText = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCodeText = viewModel.getCodeText();

                viewModelCodeTextJavaLangObjectNull = (viewModelCodeText) != (null);
                if (viewModelCodeTextJavaLangObjectNull) {

                    viewModelCodeText.setValue(((String) (viewModelCodeTextGet)));
                }
            }
        }
    };

    public VerificationCodeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VerificationCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local-field slots, matching cases 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (PinEntryEditText) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ToolbarWithImageBinding) bindings[6]
            );
        this.pinEntry.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.messageText.setTag(null);
        // Attaches the included toolbar binding to this one so it is driven as part of this
        // screen.
        setContainedBinding(toolbar);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView71 = (HighlightBinding) bindings[7];
        setContainedBinding(mboundView71);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x100 is part of all seven per-LiveData masks (0x301 to 0x380). A new view model
     * therefore makes the next pass re-fetch and re-register every LiveData from it.
     */
    public void setViewModel(@Nullable app.auth2.VerificationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id 75 is the only variable accepted. Other ids return false and the view model is left
        // as it was.
        if (75 == variableId) {
            setViewModel((app.auth2.VerificationViewModel) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down keeps the included layouts' LiveData observation tied to the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.mboundView71.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is the full-refresh bit. It appears in every mask, and it is the only
                // bit that installs the PIN entry's text watcher, so the watcher is attached on
                // the first pass after construction and again after each invalidateAll.
                mDirtyFlags = 0x200L;
        }
        toolbar.invalidateAll();
        mboundView71.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending here, even when this binding's
        // own bits are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot a LiveData is registered under in executeBindings: 0 loading
        // state, 1 title enabled, 2 submit enabled, 4 message, 5 subtitle, 6 code, 7 title. The
        // handler for slot N sets bit 1 shifted left by N, and the masks in executeBindings read
        // that bit. Go by slot and bit rather than by handler name.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeText((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSubmitEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeToolbar((ToolbarWithImageBinding) object, fieldId);
            case 4 :
                return onChangeViewModelSubtitleText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitleText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelLoadingState((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCodeText(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCodeText, int fieldId) {
        // A LiveData observer reports its change with field id 0, so only that id sets the bit.
        // Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTitleEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarWithImageBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 lies outside every mask in executeBindings, so it keeps the binding
                    // pending but by itself changes no view.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleText(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.LiveData<java.lang.String> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step. A change that arrives during the
            // pass then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.auth2.VerificationViewModel viewModel = this.viewModel;
        // These locals start as false or null, so a missing view model or LiveData leaves the
        // views bound to those defaults.
        boolean viewModelLoadingStateGetJavaLangObjectBooleanUnboxed = false;
        java.lang.Boolean viewModelTitleEnabledGet = null;
        java.lang.Boolean viewModelSubmitEnabledGet = null;
        java.lang.String viewModelMessageTextGet = null;
        java.lang.String viewModelSubtitleTextGet = null;
        java.lang.String viewModelCodeTextGet = null;
        java.lang.String viewModelTitleTextGet = null;

        // 0x3f7 is every bit except 0x8, the toolbar bit, which needs no LiveData read.
        if ((dirtyFlags & 0x3f7L) != 0) {

                // Example: a change in slot 0 sets bit 0x1, so only this block and its view update
                // run. The block re-registers slot 0, reads the value, and safeUnbox turns a null
                // value into false for setHighlighted.
                if ((dirtyFlags & 0x301L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingState = null;
                        java.lang.Boolean viewModelLoadingStateGet = null;
                        if (viewModel != null) {
                            viewModelLoadingState = viewModel.getLoadingState();
                        }
                        // Passing null here clears the slot's previous registration, so a replaced
                        // or missing view model's LiveData stops triggering rebinds.
                        updateLiveDataRegistration(0, viewModelLoadingState);

                        if (viewModelLoadingState != null) {
                            viewModelLoadingStateGet = viewModelLoadingState.getValue();
                        }

                        viewModelLoadingStateGetJavaLangObjectBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingStateGet);
                }
                if ((dirtyFlags & 0x302L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTitleEnabled = null;
                        if (viewModel != null) {
                            viewModelTitleEnabled = viewModel.getTitleEnabled();
                        }
                        updateLiveDataRegistration(1, viewModelTitleEnabled);

                        if (viewModelTitleEnabled != null) {
                            viewModelTitleEnabledGet = viewModelTitleEnabled.getValue();
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubmitEnabled = null;
                        if (viewModel != null) {
                            viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                        }
                        updateLiveDataRegistration(2, viewModelSubmitEnabled);

                        if (viewModelSubmitEnabled != null) {
                            viewModelSubmitEnabledGet = viewModelSubmitEnabled.getValue();
                        }
                }
                if ((dirtyFlags & 0x310L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> viewModelMessageText = null;
                        if (viewModel != null) {
                            viewModelMessageText = viewModel.getMessageText();
                        }
                        updateLiveDataRegistration(4, viewModelMessageText);

                        if (viewModelMessageText != null) {
                            viewModelMessageTextGet = viewModelMessageText.getValue();
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitleText = null;
                        if (viewModel != null) {
                            viewModelSubtitleText = viewModel.getSubtitleText();
                        }
                        updateLiveDataRegistration(5, viewModelSubtitleText);

                        if (viewModelSubtitleText != null) {
                            viewModelSubtitleTextGet = viewModelSubtitleText.getValue();
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCodeText = null;
                        if (viewModel != null) {
                            viewModelCodeText = viewModel.getCodeText();
                        }
                        updateLiveDataRegistration(6, viewModelCodeText);

                        if (viewModelCodeText != null) {
                            viewModelCodeTextGet = viewModelCodeText.getValue();
                        }
                }
                if ((dirtyFlags & 0x380L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleText = null;
                        if (viewModel != null) {
                            viewModelTitleText = viewModel.getTitleText();
                        }
                        updateLiveDataRegistration(7, viewModelTitleText);

                        if (viewModelTitleText != null) {
                            viewModelTitleTextGet = viewModelTitleText.getValue();
                        }
                }
        }
        // The code LiveData is pushed into the PIN field when slot 6 changes, on a new view model,
        // or on a full refresh.
        if ((dirtyFlags & 0x340L) != 0) {
            adapters.TextBindingAdapter.setText(this.pinEntry, viewModelCodeTextGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Runs only on the full-refresh bit, so the watcher is installed once per
            // invalidateAll rather than on every code change.
            adapters.TextBindingAdapter
                    .setTextWatcher(this.pinEntry, null
                            , null
                            , null
                            , pinEntryandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.titleText.setText(viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // setVisible receives the boxed value, which is null when the view model or its
            // LiveData is missing.
            app.binding.views.ViewBindingAdapter.setVisible(this.titleText, viewModelTitleEnabledGet, null);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            adapters.TextBindingAdapter.setText(this.subtitleText, viewModelSubtitleTextGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            adapters.TextBindingAdapter.setText(this.messageText, viewModelMessageTextGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The submit-enabled value is handed to the toolbar binding, which applies it during
            // its own pass below.
            this.toolbar.setEnabled(viewModelSubmitEnabledGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.mboundView71.setHighlighted(viewModelLoadingStateGetJavaLangObjectBooleanUnboxed);
        }
        // The included layouts run their pending bindings after this binding has passed them new
        // values, so they show the current state in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.mboundView71);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingState
        flag 1 (0x2L): viewModel.titleEnabled
        flag 2 (0x4L): viewModel.submitEnabled
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): viewModel.messageText
        flag 5 (0x20L): viewModel.subtitleText
        flag 6 (0x40L): viewModel.codeText
        flag 7 (0x80L): viewModel.titleText
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
