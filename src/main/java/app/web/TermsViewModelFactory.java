/*
 * Builds a TermsAndConditionsViewModel from a saved state handle, a resources provider and a
 * consents manager.
 */
package app.web;

import app.session.ConsentsManager;

import dagger.internal.Factory;

import resources.ResourcesProvider;

import pt.bravitra.app.presentation.base.web.TermsAndConditionsViewModel;
import androidx.lifecycle.SavedStateHandle;

/**
 * Factory for creating a TermsAndConditionsViewModel.
 */
public abstract class TermsViewModelFactory implements Factory {
    /**
     * Creates the view model.
     */
    public static TermsAndConditionsViewModel create(SavedStateHandle savedStateHandle, ResourcesProvider resourcesProvider, ConsentsManager consentsManager) {
        // Nothing is cached, so each create call hands back a new view model with the arguments
        // passed in unchanged.
        return new TermsAndConditionsViewModel(savedStateHandle, resourcesProvider, consentsManager);
    }
}
