/*
 * Static helper that builds an EletronicInvoiceViewModel from a saved state handle, a resources
 * provider and two repositories, with no extra logic.
 */
package app.account.invoice;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.landing.EletronicInvoiceViewModel;

import resources.ResourcesProvider;

import app.session.LoyaltyRepository;
import app.session.UserProfileRepository;

public abstract class EletronicInvoiceViewModelFactory implements Factory {
    public static EletronicInvoiceViewModel newInstance(SavedStateHandle handle,
                                        ResourcesProvider resourcesProvider, LoyaltyRepository loyaltyRepository, UserProfileRepository cacheRepository) {
        // Arguments go to the constructor in this method's parameter order: the loyalty repository
        // comes first, then the UserProfileRepository named cacheRepository.
        return new EletronicInvoiceViewModel(handle, resourcesProvider,loyaltyRepository,cacheRepository);
    }
}
