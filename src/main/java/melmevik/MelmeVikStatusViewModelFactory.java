package melmevik;

import androidx.lifecycle.SavedStateHandle;

import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.status.MelmeVikStatusViewModel;

import resources.ResourcesProvider;

import session.LoyaltyRepository;

public abstract class MelmeVikStatusViewModelFactory implements rh.a_2 {
	public static MelmeVikStatusViewModel create(SavedStateHandle savedStateHandle, ResourcesProvider resourcesProvider, LoyaltyRepository loyaltyRepository) {
		// Each call returns a new view model; the three dependencies pass through in order.
		return new MelmeVikStatusViewModel(savedStateHandle, resourcesProvider, loyaltyRepository);
	}
}
