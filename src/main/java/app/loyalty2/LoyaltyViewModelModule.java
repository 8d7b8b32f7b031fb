/*
 * Builds a new loyalty view model on each call from the saved state handle, resources provider,
 * loyalty and fuel benefit repositories, and tracker dispatcher, passed unchanged and in the same
 * order to its constructor; nothing is cached here.
 */
package app.loyalty2;

import app.session.LoyaltyFuelBenefits;
import app.session.LoyaltyRepository;
import app.session.TrackerDispatcher;

import resources.ResourcesProvider;

import pt.bravitra.app.presentation.account.loggedAccount.loyalty.LoyaltyViewModel;
import androidx.lifecycle.SavedStateHandle;
import dagger.internal.Factory;

public abstract class LoyaltyViewModelModule implements Factory {
  public static LoyaltyViewModel provideLoyaltyViewModel(SavedStateHandle store, ResourcesProvider resourcesProvider, LoyaltyRepository loyaltyRepository, LoyaltyFuelBenefits fuelRepository, TrackerDispatcher trackerDispatcher) {
    return new LoyaltyViewModel(store, resourcesProvider, loyaltyRepository, fuelRepository, trackerDispatcher);
  }
}
