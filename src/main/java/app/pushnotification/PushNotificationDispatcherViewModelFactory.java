/*
 * Static factory that builds a new PushNotificationDispatcherViewModel on every call from saved
 * state, a resources provider, the home loader and the catalog manager, passed to the constructor
 * in that same order.
 */
package app.pushnotification;

import androidx.lifecycle.SavedStateHandle;

import app.session.CatalogManager;
import app.session.HomeLoader;

import resources.ResourcesProvider;

import pt.bravitra.app.services.PushNotificationDispatcherViewModel;

import dagger.internal.Factory;

public abstract class PushNotificationDispatcherViewModelFactory implements Factory {
    public static PushNotificationDispatcherViewModel createViewModel(SavedStateHandle state, ResourcesProvider resourcesProvider,
            HomeLoader homeLoader, CatalogManager catalogManager) {
        return new PushNotificationDispatcherViewModel(state, resourcesProvider, homeLoader, catalogManager);
    }
}
