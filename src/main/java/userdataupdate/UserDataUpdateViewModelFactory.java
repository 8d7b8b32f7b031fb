package userdataupdate;

import androidx.lifecycle.w0_2;

import injection.Injectable;

import pt.bravitra.app.presentation.onboarding.userdata.update.UserDataUpdateViewModel;

import resources.ResourcesProvider;

import app.session.TrackerDispatcher;

public abstract class UserDataUpdateViewModelFactory implements Injectable {

    /**
     * Creates a new view model on every call. The arguments follow the constructor order, with
     * savedStateHandle first.
     */
    public static UserDataUpdateViewModel create(w0_2 savedStateHandle, ResourcesProvider resources, TrackerDispatcher trackerDispatcher) {
        return new UserDataUpdateViewModel(savedStateHandle, resources, trackerDispatcher);
    }

}
