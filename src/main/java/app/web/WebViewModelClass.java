package app.web;

import checks.Preconditions;

import di.Injectable;

/**
 * Provides the checked class name of the WebViewModel.
 */
public abstract class WebViewModelClass implements Injectable {
    /**
     * Provides the class name of the WebViewModel.
     */
    public static String getViewModelClass() {
        // Delegates to WebViewModelName so the name is written in one place.
        String className = (String) Preconditions.checkNotNull(WebViewModelName.getClassName());

        return className;
    }
}
