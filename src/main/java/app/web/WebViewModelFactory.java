package app.web;

import androidx.lifecycle.w0_2;

import di.Injectable;

import resources.ResourcesProvider;

import pt.bravitra.app.presentation.base.web.WebViewModel;

/**
 * Factory for creating a WebViewModel.
 */
public abstract class WebViewModelFactory implements Injectable {
    /**
     * Provides the WebViewModel instance for injection.
     */
    public static WebViewModel create(w0_2 savedStateHandle, ResourcesProvider resourcesProvider) {
        // A new WebViewModel per call; nothing is cached or shared between callers.
        return new WebViewModel(savedStateHandle, resourcesProvider);
    }
}
