/*
 * Builds a new FlyerViewModel from a saved state handle, resources provider, shopping list manager
 * and catalog manager, passed to the constructor in exactly that order; nothing is cached, so each
 * create call yields a distinct instance.
 */
package app.flyer.di;

import resources.ResourcesProvider;
import app.session.CatalogManager;
import app.session.ShoppingListManager;

import pt.bravitra.app.presentation.flyer.FlyerViewModel;
import androidx.lifecycle.SavedStateHandle;
import dagger.internal.Factory;

public abstract class FlyerViewModelFactory implements Factory {

    public static FlyerViewModel create(
            SavedStateHandle savedStateHandle,
            ResourcesProvider resourcesProvider,
            ShoppingListManager shoppingListManager,
            CatalogManager catalogManager
    ) {
        return new FlyerViewModel(savedStateHandle, resourcesProvider, shoppingListManager, catalogManager);
    }
}
