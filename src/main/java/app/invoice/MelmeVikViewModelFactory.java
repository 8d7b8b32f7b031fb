/*
 * Dagger factory helper that builds a MelmeVikViewModel from a saved-state handle, a resources
 * provider, a loyalty repository and a user profile repository, passing them to the constructor in
 * that order.
 */
package app.invoice;

import resources.ResourcesProvider;
import app.session.LoyaltyRepository;
import app.session.UserProfileRepository;

import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.MelmeVikViewModel;
import androidx.lifecycle.SavedStateHandle;
import dagger.internal.Factory;

public abstract class MelmeVikViewModelFactory implements Factory {
    public static MelmeVikViewModel provideViewModel(SavedStateHandle f, ResourcesProvider p, LoyaltyRepository x, UserProfileRepository k) {
        return new MelmeVikViewModel(f, p, x, k);
    }
}
