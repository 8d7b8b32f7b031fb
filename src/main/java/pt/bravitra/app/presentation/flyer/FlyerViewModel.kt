package pt.bravitra.app.presentation.flyer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.session.CatalogManager
import app.session.ShoppingListManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pt.bravitra.app.data.remote.models.response.Flyer
import pt.bravitra.app.presentation.common.product.list.ProductListViewModel
import resources.ResourcesProvider

/**
 * A flyer of the chosen store, from the id its screen was opened with: its title and a page of
 * products for each of its categories. A flyer the store does not have (or
 * that cannot be loaded) shows as one with no categories.
 */
class FlyerViewModel(
    private val savedStateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    shoppingListManager: ShoppingListManager,
    catalogManager: CatalogManager,
) : ProductListViewModel(savedStateHandle, resourcesProvider, shoppingListManager, catalogManager) {

    val flyer = MutableStateFlow<Flyer?>(null)

    override fun onStarted() {
        val flyerId = savedStateHandle.get<Int>(FlyerActivity.EXTRA_FOR_FLYER_FROM_BANNER_ID)
        viewModelScope.launch {
            val flyers = runCatching { catalogManager.getCategoryRules().first() }.getOrNull().orEmpty()
            val found = flyers.firstOrNull { it?.id == flyerId } ?: Flyer(id = flyerId ?: -1)
            categories.value = found.categories
            flyer.value = found
        }
    }
}
