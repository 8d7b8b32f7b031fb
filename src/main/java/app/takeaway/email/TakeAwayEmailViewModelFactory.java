package app.takeaway.email;

import app.session.TrackerDispatcher;

import dagger.internal.Factory;

import resources.ResourcesProvider;

import pt.bravitra.app.presentation.takeaway.orders.checkout.email.TakeAwayEditEmailViewModel;
import androidx.lifecycle.SavedStateHandle;

/**
 * Factory for creating a ViewModel for use with {@link TakeAwayEditEmailViewModel}
 */
public abstract class TakeAwayEmailViewModelFactory implements Factory {
    /**
     * Creates a TakeAwayEditEmailViewModel instance
     *
     * @param savedStateHandle  the state handle
     * @param resourcesProvider the resources provider
     * @param trackerDispatcher the tracker dispatcher
     * @return a TakeAwayEditEmailViewModel
     */
    public static TakeAwayEditEmailViewModel create(
            SavedStateHandle savedStateHandle,
            ResourcesProvider resourcesProvider,
            TrackerDispatcher trackerDispatcher) {
        // A new view model per call; the three arguments pass straight through in the
        // constructor's order, with no checks.
        return new TakeAwayEditEmailViewModel(savedStateHandle, resourcesProvider, trackerDispatcher);
    }
}
