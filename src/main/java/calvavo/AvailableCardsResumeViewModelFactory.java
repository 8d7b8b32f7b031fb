/*
 * Builds the available cards resume view model through a static create method, forwarding each
 * dependency positionally. The tracker, loyalty and user profile dependencies come in that order,
 * unlike the card registration resume factory, so callers must follow this signature.
 */
package calvavo;

import dagger.internal.Factory;

import resources.ResourcesProvider;

import app.session.LoyaltyRepository;
import app.session.TrackerDispatcher;
import app.session.UserProfileRepository;

import pt.bravitra.app.presentation.home.loyaltycard.resume.AvailableCardsResumeViewModel;
import androidx.lifecycle.SavedStateHandle;

public abstract class AvailableCardsResumeViewModelFactory implements Factory {
    public static AvailableCardsResumeViewModel create(SavedStateHandle savedStateHandle, ResourcesProvider stringResourceProvider, final TrackerDispatcher trackerDispatcher, final LoyaltyRepository loyaltyRepository, final UserProfileRepository userProfileRepository) {
        // A new instance is built on every call, with the arguments in the order received.
        return new AvailableCardsResumeViewModel(savedStateHandle, stringResourceProvider, trackerDispatcher, loyaltyRepository, userProfileRepository);
    }
}
