/*
 * Builds an EditEmailViewModel from a saved state handle, resources provider, user profile
 * repository and tracker dispatcher.
 */
package app.email.edit;

import app.session.UserProfileRepository;
import app.session.TrackerDispatcher;

import dagger.internal.Factory;

import resources.ResourcesProvider;

import pt.bravitra.app.presentation.account.loggedAccount.profile.email.EditEmailViewModel;
import androidx.lifecycle.SavedStateHandle;

public abstract class EditEmailViewModelFactory implements Factory {
	public static EditEmailViewModel create(
			SavedStateHandle savedStateHandle,
			ResourcesProvider resourcesProvider,
			UserProfileRepository userProfileRepository,
			TrackerDispatcher trackerDispatcher) {
		// No instance is cached, so each create call returns a new view model; arguments pass
		// through in constructor order.
		return new EditEmailViewModel(savedStateHandle, resourcesProvider, userProfileRepository, trackerDispatcher);
	}
}
