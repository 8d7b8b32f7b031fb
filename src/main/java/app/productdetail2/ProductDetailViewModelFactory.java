/*
 * Static factory that builds a new ProductDetailViewModel on every call from saved state, a
 * resources provider, the shopping list manager and the catalog manager, passed to the constructor
 * in that same order.
 */
package app.productdetail2;

import androidx.lifecycle.SavedStateHandle;

import app.session.CatalogManager;
import app.session.ShoppingListManager;

import resources.ResourcesProvider;

import pt.bravitra.app.presentation.common.product.ProductDetailViewModel;

import dagger.internal.Factory;

public abstract class ProductDetailViewModelFactory implements Factory {
    public static ProductDetailViewModel createViewModel(SavedStateHandle state, ResourcesProvider resourcesProvider,
            ShoppingListManager shoppingListManager, CatalogManager catalogManager) {
        return new ProductDetailViewModel(state, resourcesProvider, shoppingListManager, catalogManager);
    }
}
