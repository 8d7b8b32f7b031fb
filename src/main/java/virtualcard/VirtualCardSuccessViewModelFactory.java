package virtualcard;

import androidx.lifecycle.SavedStateHandle;

import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard.VirtualCardSuccessViewModel;

import resources.ResourcesProvider;

import session.LoyaltyRepository;
import session.TrackerDispatcher;

public abstract class VirtualCardSuccessViewModelFactory implements rh.a_2 {
	public static VirtualCardSuccessViewModel create(SavedStateHandle savedStateHandle, ResourcesProvider resourcesProvider, TrackerDispatcher trackerDispatcher, LoyaltyRepository loyaltyRepository) {
		// Tracker comes before repository here; each call builds a new view model in that order.
		return new VirtualCardSuccessViewModel(savedStateHandle, resourcesProvider, trackerDispatcher, loyaltyRepository);
	}
}
