/*
 * Builds a VirtualCardSuccessViewModel from saved state, resources, a TrackerDispatcher and a
 * LoyaltyRepository.
 */
package virtualcard;

import androidx.lifecycle.SavedStateHandle;

import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard.VirtualCardSuccessViewModel;

import resources.ResourcesProvider;

import app.session.LoyaltyRepository;
import app.session.TrackerDispatcher;
import dagger.internal.Factory;

public abstract class VirtualCardSuccessViewModelFactory implements Factory {
	/**
	 * The tracker comes before the repository, as in the constructor, and each call makes a new,
	 * uncached view model with no null checks.
	 */
	public static VirtualCardSuccessViewModel create(SavedStateHandle savedStateHandle, ResourcesProvider resourcesProvider, TrackerDispatcher trackerDispatcher, LoyaltyRepository loyaltyRepository) {
		return new VirtualCardSuccessViewModel(savedStateHandle, resourcesProvider, trackerDispatcher, loyaltyRepository);
	}
}
