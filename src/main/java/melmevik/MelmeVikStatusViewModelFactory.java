/*
 * Builds a MelmeVikStatusViewModel from a SavedStateHandle, a ResourcesProvider and a
 * LoyaltyRepository, in constructor order.
 */
package melmevik;

import androidx.lifecycle.SavedStateHandle;

import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.status.MelmeVikStatusViewModel;

import resources.ResourcesProvider;

import app.session.LoyaltyRepository;
import dagger.internal.Factory;

public abstract class MelmeVikStatusViewModelFactory implements Factory {
	/**
	 * Each call creates a new view model with no caching, and no argument is null-checked here.
	 */
	public static MelmeVikStatusViewModel create(SavedStateHandle savedStateHandle, ResourcesProvider resourcesProvider, LoyaltyRepository loyaltyRepository) {
		return new MelmeVikStatusViewModel(savedStateHandle, resourcesProvider, loyaltyRepository);
	}
}
