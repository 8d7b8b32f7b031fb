package app.web;

import androidx.lifecycle.w0_2;

import app.session.ConsentsManager;

import di.Injectable;

import resources.ResourcesProvider;

import pt.bravitra.app.presentation.base.web.TermsAndConditionsViewModel;

/**
 * Factory for creating a TermsAndConditionsViewModel.
 */
public abstract class TermsViewModelFactory implements Injectable {
    /**
     * Creates the view model.
     */
    public static TermsAndConditionsViewModel create(w0_2 savedStateHandle, ResourcesProvider resourcesProvider, ConsentsManager consentsManager) {
        // A fresh instance per call; the three arguments pass through unchanged in constructor
        // order.
        return new TermsAndConditionsViewModel(savedStateHandle, resourcesProvider, consentsManager);
    }
}
