/*
 * Builds a new MelmeVikEditEmailViewModel on each call, passing the SavedStateHandle, the
 * ResourcesProvider and the TrackerDispatcher straight to its constructor in that order; nothing
 * is cached, so every caller gets its own view model.
 */
package app.presentation.invoice;

import dagger.internal.Factory;

import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.email.MelmeVikEditEmailViewModel;

import resources.ResourcesProvider;

import app.session.TrackerDispatcher;
import androidx.lifecycle.SavedStateHandle;

public abstract class MelmeVikEditEmailViewModelFactory implements Factory {

    public static MelmeVikEditEmailViewModel create(SavedStateHandle savedStateHandle, ResourcesProvider resources, TrackerDispatcher trackerDispatcher) {
        return new MelmeVikEditEmailViewModel(savedStateHandle, resources, trackerDispatcher);
    }

}
