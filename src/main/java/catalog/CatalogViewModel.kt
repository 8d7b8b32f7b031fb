/*
 * Loads promotion-page catalog products for one category and keeps them in two parallel forms: a
 * raw CatalogProduct list used for lookups and a ProductItemListState exposed through
 * productsState for display. searchProducts fetches through catalogManager, saves the returned
 * categories, attaches shopping-list prices and appends the results to both collections. The
 * ShoppingListStore overrides let the shared add and remove logic look up products and refresh a
 * single row after a change. Those lookups depend on searchProducts having already filled the
 * lists.
 */
package catalog

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.log.Logger
import app.catalog.shopping.withShoppingPrices
import app.productitem.ProductItemState
import product.list.preview.ProductItemListState
import pt.bravitra.app.data.local.models.products.Category
import pt.bravitra.app.data.local.models.products.CatalogProduct
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct
import pt.bravitra.app.data.remote.models.request.parameters.SearchCatalogParameters
import resources.ResourcesProvider
import core.result.Result
import app.session.CatalogManager
import app.session.ShoppingListManager
import app.shoppinglist.ShoppingListStore

class CatalogViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val shoppingListManager: ShoppingListManager,
    private val catalogManager: CatalogManager,
    private val category: Category,
) : BaseViewModel(), ShoppingListStore {
    /**
     * Holds the same products as productsState, in arrival order; findCatalogProduct searches this
     * list.
     */
    private val products: MutableList<CatalogProduct> = mutableStateListOf()
    /**
     * Built from the list while it is still empty, so rows appear only through the addProducts
     * calls in searchProducts.
     */
    val productsState = MutableStateFlow(
        ProductItemListState.fromProducts(products, resourcesProvider)
    )

    override fun getShoppingListDao(): ShoppingListManager = shoppingListManager

    fun searchProducts() {
        val searchParams = SearchCatalogParameters(
            isOnPromotionPage = true,
            categoryId = category.id
        )

        viewModelScope.launch {
            // On failure the exception is only logged, and both product lists stay as they were.
            when (val result = catalogManager.searchCatalog(searchParams)) {
                is Result.Success -> {
                    getShoppingListDao().saveCategories(result.value.categories)
                    val productList = result.value.products.withShoppingPrices(getShoppingListDao()::getItem)
                    // Products are appended on page 1 or when the page returned something, so an
                    // empty later page adds nothing.
                    if (searchParams.page == 1 || productList.isNotEmpty()) {
                        products.addAll(productList)
                        productsState.value.addProducts(
                            productList = productList,
                            resourcesProvider = resourcesProvider
                        )
                    }
                }

                is Result.Failure -> {
                    Logger.logWarningThrowable(result.exception)
                }
            }
        }
    }

    override fun findShoppingListProduct(productId: String): ShoppingListProduct? {
        return shoppingListManager.getProduct(productId)
    }

    override fun updateCatalogProduct(product: CatalogProduct) {
        // Replaces the row whose id matches with a freshly built state, so the product is expected
        // to be among the loaded rows.
        val position = productsState.value.productList.indexOfFirst { it.id == product.id }
        productsState.value.productList[position] = ProductItemState.createState(
            product = product,
            resourcesProvider = resourcesProvider
        )
    }

    override fun findCatalogProduct(productId: String): CatalogProduct {
        Logger.logVerbose("${products.map { it.id }.toList()} ++++ $productId")
        // first throws NoSuchElementException when no loaded product has the given id.
        return products.first { it.id == productId }
    }

    /**
     * Both methods delegate to the ShoppingListStore logic, which relies on the lookups above.
     */
    fun addItem(productId: String) {
        addToShoppingList(productId)
    }

    fun removeItem(productId: String) {
        removeFromShoppingList(productId)
    }
}
