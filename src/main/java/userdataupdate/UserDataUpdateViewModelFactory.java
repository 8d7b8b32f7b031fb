/*
 * Builds a new UserDataUpdateViewModel on each call, passing the SavedStateHandle, the
 * ResourcesProvider and the TrackerDispatcher straight to its constructor in that order, with
 * nothing cached between calls.
 */
package userdataupdate;

import dagger.internal.Factory;

import pt.bravitra.app.presentation.onboarding.userdata.update.UserDataUpdateViewModel;

import resources.ResourcesProvider;

import app.session.TrackerDispatcher;
import androidx.lifecycle.SavedStateHandle;

public abstract class UserDataUpdateViewModelFactory implements Factory {

    public static UserDataUpdateViewModel create(SavedStateHandle savedStateHandle, ResourcesProvider resources, TrackerDispatcher trackerDispatcher) {
        return new UserDataUpdateViewModel(savedStateHandle, resources, trackerDispatcher);
    }

}
