package app.web;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Provides the checked class name of the TermsAndConditionsViewModel.
 */
public abstract class TermsViewModelClass implements Factory {
    /**
     * Gets the class name of the view model
     * {@link pt.bravitra.app.presentation.base.web.TermsAndConditionsViewModel}
     */
    public static String getViewModelClass() {
        // Delegates to TermsViewModelName, so the name is written in one place only.
        String className = (String) Preconditions.checkNotNull(TermsViewModelName.getClassName());

        return className;
    }
}
