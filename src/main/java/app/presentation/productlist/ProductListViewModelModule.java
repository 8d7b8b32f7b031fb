/*
 * Builds a ProductListFragmentViewModel from a saved state handle, resources provider, shopping
 * list manager and catalog manager. Each call returns a new instance and passes the arguments to
 * the constructor in that order.
 */
package app.presentation.productlist;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import pt.bravitra.app.presentation.common.product.list.ProductListFragmentViewModel;
import resources.ResourcesProvider;
import app.session.CatalogManager;
import app.session.ShoppingListManager;

public abstract class ProductListViewModelModule implements Factory {
  public static ProductListFragmentViewModel provideProductListViewModel(SavedStateHandle owner,
      ResourcesProvider defaultResourcesProvider, ShoppingListManager defaultShoppingListManager,
      CatalogManager defaultCatalogManager) {
    return new ProductListFragmentViewModel(owner, defaultResourcesProvider, defaultShoppingListManager, defaultCatalogManager);
  }
}
