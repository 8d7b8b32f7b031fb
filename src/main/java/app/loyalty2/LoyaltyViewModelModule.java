package app.loyalty2;

import androidx.lifecycle.w0_2;

import app.session.LoyaltyFuelBenefits;
import app.session.LoyaltyRepository;
import app.session.TrackerDispatcher;

import app.resources.ResourcesProvider;

import pt.bravitra.app.presentation.account.loggedAccount.loyalty.LoyaltyViewModel;

public abstract class LoyaltyViewModelModule implements rh.a_2 {
  /**
   * Builds a new view model on each call; arguments are passed through in constructor order.
   */
  public static LoyaltyViewModel provideLoyaltyViewModel(w0_2 store, ResourcesProvider resourcesProvider, LoyaltyRepository loyaltyRepository, LoyaltyFuelBenefits fuelRepository, TrackerDispatcher trackerDispatcher) {
    return new LoyaltyViewModel(store, resourcesProvider, loyaltyRepository, fuelRepository, trackerDispatcher);
  }
}
