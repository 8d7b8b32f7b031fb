package pt.bravitra.app.presentation.common.product.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import app.session.CatalogManager
import app.session.ShoppingListManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pt.bravitra.app.data.local.models.products.Category
import resources.ResourcesProvider

/**
 * A screen that pages through product lists, one page a category. Once started it shows the
 * categories of the chosen store that hold promotions; a screen of other categories says so in
 * [onStarted].
 */
open class ProductListViewModel(
    stateHandle: SavedStateHandle,
    protected val resourcesProvider: ResourcesProvider,
    protected val shoppingListManager: ShoppingListManager,
    protected val catalogManager: CatalogManager,
) : BaseViewModel(stateHandle) {

    val categories = MutableStateFlow<List<Category>>(emptyList())

    fun initialize() = onStarted()

    open fun onStarted() {
        viewModelScope.launch { categories.value = catalogManager.observeCategories().first() }
    }
}
