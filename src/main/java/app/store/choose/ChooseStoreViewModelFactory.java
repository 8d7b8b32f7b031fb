package app.store.choose;

import app.session.HomeLoader;

import dagger.internal.Factory;

import resources.ResourcesProvider;

import pt.bravitra.app.presentation.home.choosestore.ChooseStoreViewModel;
import androidx.lifecycle.SavedStateHandle;

/**
 * Factory for creating a ViewModel for use with {@link ChooseStoreViewModel}
 */
public abstract class ChooseStoreViewModelFactory implements Factory {
    /**
     * Creates a ChooseStoreViewModel instance
     *
     * @param savedStateHandle  the state handle
     * @param resourcesProvider the resources provider
     * @param homeLoader        the Home Loader
     * @return a ChooseStoreViewModel
     */
    public static ChooseStoreViewModel create(SavedStateHandle savedStateHandle, ResourcesProvider resourcesProvider, HomeLoader homeLoader) {
        // Every call yields a separate view model; the arguments are passed through unchanged, in
        // the order the constructor declares them.
        return new ChooseStoreViewModel(savedStateHandle, resourcesProvider, homeLoader);
    }
}
