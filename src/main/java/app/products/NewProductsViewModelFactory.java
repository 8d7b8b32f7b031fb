package app.products;

import androidx.lifecycle.w0_2;

import app.common.ResourcesProvider;
import app.session.CatalogManager;
import app.session.ShoppingListManager;

import pt.bravitra.app.presentation.newproducts.NewProductsViewModel;

public abstract class NewProductsViewModelFactory implements rh.a_2 {
    /**
     * Builds a new view model on every call; the argument order must match the constructor
     * parameters.
     */
    public static NewProductsViewModel provideViewModel(w0_2 f, ResourcesProvider p, CatalogManager c, ShoppingListManager k) {
        return new NewProductsViewModel(f, p, c, k);
    }
}
