/*
 * Static helper that builds a LoyaltyCardInvitesViewModel from a saved state handle, a resources
 * provider, a loyalty repository, a prefs manager and a coachmark manager.
 */
package app.home.loyalty;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.requests.LoyaltyCardInvitesViewModel;

import resources.ResourcesProvider;

import app.session.CoachmarkManager;
import app.session.LoyaltyRepository;
import app.session.PrefsManager;

public abstract class LoyaltyCardInvitesViewModelFactory implements Factory {
    public static LoyaltyCardInvitesViewModel newInstance(SavedStateHandle handle,
                                        ResourcesProvider resourcesProvider, LoyaltyRepository loyaltyRepository, PrefsManager userPrefsManager, CoachmarkManager cacheRepository) {
        // Arguments are passed in parameter order; the CoachmarkManager named cacheRepository is
        // the last constructor argument.
        return new LoyaltyCardInvitesViewModel(handle, resourcesProvider,loyaltyRepository,userPrefsManager,cacheRepository);
    }
}
