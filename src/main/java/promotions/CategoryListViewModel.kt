/*
 * Exposes the catalog's categories as a state flow started from an empty list. It also builds a
 * CatalogViewModel for any given category, passing on this model's resources provider, shopping
 * list manager and catalog manager.
 */
package promotions

import app.navigation.screens.BaseViewModel
import app.session.CatalogManager
import app.session.ShoppingListManager
import catalog.CatalogViewModel
import pt.bravitra.app.data.local.models.products.Category
import resources.ResourcesProvider

class CategoryListViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val shoppingListManager: ShoppingListManager,
    private val catalogManager: CatalogManager,
    
) : BaseViewModel() {
    private val stateFlow =
        initBaseState(catalogManager.observeCategories(), emptyList())

    fun createCategoryViewModel(category: Category): CatalogViewModel =
        CatalogViewModel(
            resourcesProvider = resourcesProvider,
            shoppingListManager =  shoppingListManager,
            catalogManager = catalogManager,
            category = category,
        )

    fun getStateFlow() = stateFlow
}
