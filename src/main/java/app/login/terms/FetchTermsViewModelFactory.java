/*
 * Static helper that builds a FetchTermsAndConditionsViewModel from a saved state handle, a
 * resources provider and a consents manager, passed in that order.
 */
package app.login.terms;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import presentation.login.phone.terms.FetchTermsAndConditionsViewModel;

import resources.ResourcesProvider;

import app.session.ConsentsManager;

public abstract class FetchTermsViewModelFactory implements Factory {
    public static FetchTermsAndConditionsViewModel newInstance(SavedStateHandle handle, ResourcesProvider resourcesProvider, ConsentsManager consentsManager) {
        return new FetchTermsAndConditionsViewModel(handle, resourcesProvider, consentsManager);
    }
}
