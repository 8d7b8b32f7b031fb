/*
 * Reuses the product list view model with its dependencies unchanged, only replacing onStarted
 * with an empty body.
 */
package pt.bravitra.app.presentation.home.tailored

import androidx.lifecycle.SavedStateHandle
import app.session.CatalogManager
import app.session.ShoppingListManager
import resources.ResourcesProvider
import pt.bravitra.app.presentation.common.product.list.ProductListViewModel

class TailoredForYouViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    shoppingListManager: ShoppingListManager,
    catalogManager: CatalogManager,
) : ProductListViewModel(stateHandle, resourcesProvider, shoppingListManager, catalogManager) {

    /**
     * Loading instead starts from the activity, which calls initialize() in setupView.
     */
    override fun onStarted() {
        // override and do nothing
    }
}
