package pt.bravitra.app.presentation.common.product.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import app.presentation.productlist.ProductListFragment
import app.productitem.ProductItemState
import app.session.CatalogManager
import app.session.ShoppingListManager
import app.shoppinglist.ShoppingListStore
import core.result.Result
import androidx.compose.runtime.toMutableStateList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import product.list.preview.ProductItemListState
import pt.bravitra.app.data.local.models.products.CatalogProduct
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct
import pt.bravitra.app.data.remote.models.request.parameters.SearchCatalogParameters
import resources.ResourcesProvider

/**
 * The products of one page of a product list, from its fragment's arguments: those of a category
 * or of every category (those on promotion, unless the page shows all), or, on the page of no
 * category, the products recommended to the user.
 * Each can go on the shopping list and come off it again.
 */
class ProductListFragmentViewModel(
    private val stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val shoppingListManager: ShoppingListManager,
    private val catalogManager: CatalogManager,
) : BaseViewModel(stateHandle), ShoppingListStore {

    private var products: List<CatalogProduct> = emptyList()

    val productsState = MutableStateFlow(ProductItemListState.empty())

    fun loadProducts() {
        viewModelScope.launch {
            val categoryId = stateHandle.get<Int>(ProductListFragment.ARG_CATEGORY_ID) ?: 0
            val onPromotion = stateHandle.get<Boolean>(ProductListFragment.ARG_SHOW_ALL) != true
            products = when {
                // The page of every category searches them all.
                stateHandle.get<Boolean>(ProductListFragment.ARG_ALL_CATEGORIES) == true -> search(null, onPromotion)
                // A page with no category is the one of the products picked for the user.
                categoryId == 0 -> catalogManager.getProducts(1, PAGE_SIZE).first()
                else -> search(categoryId, onPromotion)
            }.map { it.copy(cartQuantity = findShoppingListProduct(it.id)?.quantity ?: 0) }
            productsState.value = ProductItemListState(products.map(::itemState).toMutableStateList())
        }
    }

    private suspend fun search(categoryId: Int?, onPromotion: Boolean): List<CatalogProduct> =
        when (val result = catalogManager.searchCatalog(SearchCatalogParameters(pageSize = PAGE_SIZE, categoryId = categoryId, isOnPromotionPage = onPromotion))) {
            is Result.Success -> result.value.products
            is Result.Failure -> emptyList<CatalogProduct>().also { handleError(result.error) }
        }

    /** A product's card; a page that hides prices shows none. */
    private fun itemState(product: CatalogProduct): ProductItemState =
        ProductItemState.createState(product, resourcesProvider).let {
            if (stateHandle.get<Boolean>(ProductListFragment.ARG_SHOW_PRICES) == false) it.copy(price = "", fullPrice = "") else it
        }

    override fun findCatalogProduct(productId: String): CatalogProduct = products.first { it.id == productId }

    override fun updateCatalogProduct(product: CatalogProduct) {
        products = products.map { if (it.id == product.id) product else it }
        val index = productsState.value.productList.indexOfFirst { it.id == product.id }
        productsState.value.productList[index] = itemState(product)
    }

    override fun findShoppingListProduct(productId: String): ShoppingListProduct? = shoppingListManager.getProduct(productId)

    override fun getShoppingListDao(): ShoppingListManager = shoppingListManager

    private companion object {
        const val PAGE_SIZE = 24
    }
}
