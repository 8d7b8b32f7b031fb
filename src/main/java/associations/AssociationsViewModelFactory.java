package associations;

import androidx.lifecycle.w0_2;

import app.session.LoyaltyRepository;
import resources.ResourcesProvider;

import pt.bravitra.app.presentation.account.loggedAccount.loyalty.associations.AssociationsViewModel;

import inject.Injectable;

public abstract class AssociationsViewModelFactory implements Injectable {
    /**
     * Builds a new AssociationsViewModel on every call; nothing is cached, so each caller gets its
     * own instance.
     */
    public static AssociationsViewModel create(w0_2 stateHandle, ResourcesProvider resourcesProvider, LoyaltyRepository loyaltyRepository) {
        return new AssociationsViewModel(stateHandle, resourcesProvider, loyaltyRepository);
    }
}
