/*
 * Dagger factory helper that builds a NewProductsViewModel from a saved-state handle, a resources
 * provider, a catalog manager and a shopping list manager, passed in that order.
 */
package app.products;

import resources.ResourcesProvider;
import app.session.CatalogManager;
import app.session.ShoppingListManager;

import pt.bravitra.app.presentation.newproducts.NewProductsViewModel;
import androidx.lifecycle.SavedStateHandle;
import dagger.internal.Factory;

public abstract class NewProductsViewModelFactory implements Factory {
    public static NewProductsViewModel provideViewModel(SavedStateHandle f, ResourcesProvider p, CatalogManager c, ShoppingListManager k) {
        return new NewProductsViewModel(f, p, c, k);
    }
}
