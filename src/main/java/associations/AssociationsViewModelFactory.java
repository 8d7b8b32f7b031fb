/*
 * Builds an AssociationsViewModel by passing the saved state handle, resources provider and
 * loyalty repository straight to its constructor.
 */
package associations;

import app.session.LoyaltyRepository;
import resources.ResourcesProvider;

import pt.bravitra.app.presentation.account.loggedAccount.loyalty.associations.AssociationsViewModel;

import dagger.internal.Factory;
import androidx.lifecycle.SavedStateHandle;

public abstract class AssociationsViewModelFactory implements Factory {
    /**
     * Each call makes a new view model; arguments keep the constructor's order.
     */
    public static AssociationsViewModel create(SavedStateHandle stateHandle, ResourcesProvider resourcesProvider, LoyaltyRepository loyaltyRepository) {
        return new AssociationsViewModel(stateHandle, resourcesProvider, loyaltyRepository);
    }
}
