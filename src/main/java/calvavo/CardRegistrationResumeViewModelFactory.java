/*
 * Builds the card registration resume view model through a static create method, forwarding each
 * dependency positionally. Here the loyalty and user profile repositories come before the tracker,
 * unlike the available cards factory, so the two signatures are not interchangeable.
 */
package calvavo;

import dagger.internal.Factory;

import resources.ResourcesProvider;

import app.session.LoyaltyRepository;
import app.session.TrackerDispatcher;
import app.session.UserProfileRepository;

import pt.bravitra.app.presentation.home.loyaltycard.resume.CardRegistrationResumeViewModel;
import androidx.lifecycle.SavedStateHandle;

public abstract class CardRegistrationResumeViewModelFactory implements Factory {

    public static CardRegistrationResumeViewModel create(SavedStateHandle savedStateHandle, ResourcesProvider stringResourceProvider, LoyaltyRepository loyaltyRepository, UserProfileRepository userProfileRepository, TrackerDispatcher trackerDispatcher) {
        // A new instance is built on every call, with the arguments in the order received.
        return new CardRegistrationResumeViewModel(savedStateHandle, stringResourceProvider, loyaltyRepository, userProfileRepository, trackerDispatcher);
    }
}
