package app.web;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Provides the checked class name of the WebViewModel.
 */
public abstract class WebViewModelClass implements Factory {
    /**
     * Provides the class name of the WebViewModel.
     */
    public static String getViewModelClass() {
        // Delegates to WebViewModelName so the name is written in one place.
        String className = (String) Preconditions.checkNotNull(WebViewModelName.getClassName());

        return className;
    }
}
