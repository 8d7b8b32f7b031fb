/*
 * Passes the nine setting rows found in the layout to the base binding and wires each row's click
 * listener from the view model. setViewModel stores the model, sets dirty bit 0x1 and asks for a
 * rebind. executeBindings then clears the flags and, when a model is present, reads nine listeners
 * from it, one per row. invalidateAll in the constructor sets the same bit, so the first bind also
 * attaches listeners if a model was set before it runs.
 */
package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import pt.bravitra.app.presentation.account.loggedAccount.settings.SettingsViewModel;

/**
 * Binding of the settings screen: its toolbar and the rows of settings, each opening what its
 * click on the view model sends.
 */
public class ActivitySettingsBinding extends SettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 and the rows in 1 to 9. Slot 9 is the sixth argument to the base
        // constructor, and slots 6 to 8 follow it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // Each row's tag is cleared once mapBindings has placed it.
        this.rowProfile.setTag(null);
        this.rowAddress.setTag(null);
        this.rowNotifications.setTag(null);
        this.rowLanguage.setTag(null);
        this.rowPrivacy.setTag(null);
        this.rowHelp.setTag(null);
        this.rowAbout.setTag(null);
        this.rowTerms.setTag(null);
        this.rowLogout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 75 is handled, and a model of another type fails the cast. Any other id returns
        // false.
        if (75 == variableId) {
            setViewModel((SettingsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(SettingsViewModel viewModel) {
        // The model is stored before the bit is set, so the scheduled bind reads the new value.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the model is read. A setViewModel arriving during the bind sets
        // the bit again and causes another pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Read once into a local, so all nine rows take listeners from the same model even if the
        // field changes mid-bind.
        SettingsViewModel viewModel = mViewModel;
        // With a null model nothing is touched: rows keep whichever listeners an earlier bind gave
        // them, or none on the first bind.
        if (viewModel != null) {
            rowProfile.setOnClickListener(viewModel.getChangePinClick());
            rowAddress.setOnClickListener(viewModel.getStoreClick());
            rowNotifications.setOnClickListener(viewModel.getCommunicationPreferencesClick());
            rowLanguage.setOnClickListener(viewModel.getInvoicesClick());
            rowPrivacy.setOnClickListener(viewModel.getPrivacyClick());
            rowHelp.setOnClickListener(viewModel.getTailoredForYouClick());
            rowAbout.setOnClickListener(viewModel.getDeleteAccountClick());
            rowTerms.setOnClickListener(viewModel.getTermsOfUseClick());
            rowLogout.setOnClickListener(viewModel.getLogoutClick());
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;
}
