package app.presentation.invoice;

import androidx.lifecycle.w0_2;

import injection.Injectable;

import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.email.MelmeVikEditEmailViewModel;

import resources.ResourcesProvider;

import app.session.TrackerDispatcher;

public abstract class MelmeVikEditEmailViewModelFactory implements Injectable {

    /**
     * Creates a new view model on every call. The arguments are passed in constructor order, with
     * savedStateHandle first, so they must match the view model's constructor.
     */
    public static MelmeVikEditEmailViewModel create(w0_2 savedStateHandle, ResourcesProvider resources, TrackerDispatcher trackerDispatcher) {
        return new MelmeVikEditEmailViewModel(savedStateHandle, resources, trackerDispatcher);
    }

}
