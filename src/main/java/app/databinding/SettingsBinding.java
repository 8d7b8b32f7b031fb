/*
 * Exposes nine settings rows, each a ConstraintLayout: profile, address, notifications, language,
 * privacy, logout, help, about and terms. A subclass hands the rows to the constructor, which sets
 * up ViewDataBinding and keeps each row in a final field. The SettingsViewModel field is kept for
 * that subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pt.bravitra.app.presentation.account.loggedAccount.settings.SettingsViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
    protected SettingsViewModel mViewModel;
    // views

    @NonNull
    public final ConstraintLayout rowProfile;
    @NonNull
    public final ConstraintLayout rowAddress;
    @NonNull
    public final ConstraintLayout rowNotifications;
    @NonNull
    public final ConstraintLayout rowLanguage;
    @NonNull
    public final ConstraintLayout rowPrivacy;
    @NonNull
    public final ConstraintLayout rowLogout;
    @NonNull
    public final ConstraintLayout rowHelp;
    @NonNull
    public final ConstraintLayout rowAbout;
    @NonNull
    public final ConstraintLayout rowTerms;

    /**
     * All nine parameters share one type, so a subclass that passes them in the wrong order still
     * compiles and wires the wrong row.
     */
    protected SettingsBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rowProfile
        , ConstraintLayout rowAddress
        , ConstraintLayout rowNotifications
        , ConstraintLayout rowLanguage
        , ConstraintLayout rowPrivacy
        , ConstraintLayout rowLogout
        , ConstraintLayout rowHelp
        , ConstraintLayout rowAbout
        , ConstraintLayout rowTerms
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rowProfile = rowProfile;
        this.rowAddress = rowAddress;
        this.rowNotifications = rowNotifications;
        this.rowLanguage = rowLanguage;
        this.rowPrivacy = rowPrivacy;
        this.rowLogout = rowLogout;
        this.rowHelp = rowHelp;
        this.rowAbout = rowAbout;
        this.rowTerms = rowTerms;
    }
}
