package app.invoice;

import androidx.lifecycle.w0_2;

import app.common.ResourcesProvider;
import app.session.LoyaltyRepository;
import app.session.UserProfileRepository;

import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.MelmeVikViewModel;

public abstract class MelmeVikViewModelFactory implements rh.a_2 {
    /**
     * Builds a new view model on every call; the argument order must match the constructor
     * parameters.
     */
    public static MelmeVikViewModel provideViewModel(w0_2 f, ResourcesProvider p, LoyaltyRepository x, UserProfileRepository k) {
        return new MelmeVikViewModel(f, p, x, k);
    }
}
