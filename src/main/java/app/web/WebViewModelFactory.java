package app.web;

import dagger.internal.Factory;

import resources.ResourcesProvider;

import pt.bravitra.app.presentation.base.web.WebViewModel;
import androidx.lifecycle.SavedStateHandle;

/**
 * Factory for creating a WebViewModel.
 */
public abstract class WebViewModelFactory implements Factory {
    /**
     * Provides the WebViewModel instance for injection.
     */
    public static WebViewModel create(SavedStateHandle savedStateHandle, ResourcesProvider resourcesProvider) {
        // A new WebViewModel per call; nothing is cached or shared between callers.
        return new WebViewModel(savedStateHandle, resourcesProvider);
    }
}
