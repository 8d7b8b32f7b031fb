package pt.bravitra.app.presentation.shoppinglist.manualsort

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import app.session.ShoppingListManager
import kotlinx.coroutines.launch
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct
import pt.bravitra.app.data.remote.models.response.ListProduct

/**
 * The open list's products in the user's own order, which the user drags into a new one and saves.
 */
class ManualSortShoppingListViewModel(
    handle: SavedStateHandle,
    private val shoppingListManager: ShoppingListManager,
) : BaseViewModel(handle) {

    private val productsData = MutableLiveData<List<ListProduct>>(sorted())

    /** Set once the new order is saved. */
    val saved = MutableLiveData(false)

    fun getProductList(): LiveData<List<ListProduct>> = productsData

    /** Each product's place in [products] becomes its order, and the list is sent to the server. */
    fun saveSortOrder(products: List<Any>) {
        products.filterIsInstance<ShoppingListProduct>().forEachIndexed { index, product ->
            shoppingListManager.putProduct(product.copy(manualOrder = index))
        }
        productsData.value = sorted()
        viewModelScope.launch {
            try {
                runWithLoading(true) { shoppingListManager.save() }
                saved.value = true
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    private fun sorted() = shoppingListManager.getProducts().sortedBy { it.manualOrder }
}
