/*
 * Builds a new MelmeVikEmailViewModel on each call, passing the SavedStateHandle, the
 * ResourcesProvider, the UserProfileRepository, the LoyaltyRepository and the TrackerDispatcher
 * straight to its constructor in that order; nothing is cached, so every caller gets its own view
 * model.
 */
package app.presentation.invoice;

import dagger.internal.Factory;

import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.email.MelmeVikEmailViewModel;

import resources.ResourcesProvider;

import app.session.LoyaltyRepository;
import app.session.TrackerDispatcher;
import app.session.UserProfileRepository;
import androidx.lifecycle.SavedStateHandle;

public abstract class MelmeVikEmailViewModelFactory implements Factory {

    public static MelmeVikEmailViewModel create(SavedStateHandle savedStateHandle, ResourcesProvider res, UserProfileRepository userProfileRepository, LoyaltyRepository loyaltyRepository, TrackerDispatcher trackerDispatcher) {
        return new MelmeVikEmailViewModel(savedStateHandle, res, userProfileRepository, loyaltyRepository, trackerDispatcher);
    }

}
