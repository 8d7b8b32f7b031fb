/*
 * Builds a VirtualCardPreferencesViewModel from a SavedStateHandle, a ResourcesProvider and a
 * LoyaltyRepository, in constructor order.
 */
package virtualcard;

import androidx.lifecycle.SavedStateHandle;

import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard.VirtualCardPreferencesViewModel;

import resources.ResourcesProvider;

import app.session.LoyaltyRepository;
import dagger.internal.Factory;

public abstract class VirtualCardPreferencesViewModelFactory implements Factory {
	/**
	 * Each call creates a new view model with no caching, and no argument is null-checked here.
	 */
	public static VirtualCardPreferencesViewModel create(SavedStateHandle savedStateHandle, ResourcesProvider resourcesProvider, LoyaltyRepository loyaltyRepository) {
		return new VirtualCardPreferencesViewModel(savedStateHandle, resourcesProvider, loyaltyRepository);
	}
}
