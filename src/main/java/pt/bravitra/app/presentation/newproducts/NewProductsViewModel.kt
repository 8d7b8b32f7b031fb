/*
 * Holds the new-products list for the Compose screen. search fetches sale items from the catalogue
 * manager and copies each product's saved shopping-list quantity into cartQuantity, then replaces
 * the list for page 1 or appends to it for later pages. incrementQuantity and decrementQuantity
 * write the new quantity both to the shopping list and to the matching product. Every change
 * rebuilds productsState from the whole list. findProduct sees only products that a search has
 * already loaded, so the quantity handlers do nothing before the first page arrives.
 */
package pt.bravitra.app.presentation.newproducts

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.session.CatalogManager
import app.session.ShoppingListManager
import messages.MessageDisplay
import app.navigation3.NavigationViewModel
import product.list.preview.ProductItemListState
import pt.bravitra.app.data.local.models.products.CatalogProduct
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct
import pt.bravitra.app.data.remote.exceptions.http.NoConnectionException
import pt.bravitra.app.data.remote.models.request.parameters.SearchCatalogParameters
import resources.ResourcesProvider
import core.result.Result
import app.di2.StringRes

class NewProductsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val catalogManager: CatalogManager,
    private val shoppingListManager: ShoppingListManager
) : NavigationViewModel() {

    /**
     * The date format of the list's entries, set by injection.
     */
    lateinit var dateFormat: SimpleDateFormat

    /**
     * Kept in the SavedStateHandle under _lastPage and starts at 1. It moves to a page's number
     * only when a page after the first brings at least one product.
     */
    private var lastPage = savedStateHandle.getLiveData("_lastPage", 1)

    /**
     * Set to the caller's parameters after each successful search.
     */
    private val searchParams = MutableLiveData(
        SearchCatalogParameters()
    )

    /**
     * Starts true, so the screen shows loading before the first search ends. It is set false only
     * after a Success or Failure result.
     */
    val loadingState = MutableStateFlow(true)
    /**
     * This is the source list, and productsState is rebuilt from it after each change. Page 1
     * replaces it with a new list rather than clearing it.
     */
    private var products = mutableStateListOf<CatalogProduct>()
    /**
     * Starts as the state of an empty list, and the private setter means only this class publishes
     * new states.
     */
    var productsState = MutableStateFlow(
        ProductItemListState.fromProducts(
            productList = emptyList(),
            resourcesProvider,
        )
    )
        private set

    /**
     * Saves the product in the list with this quantity, at its catalogue price and promotion.
     */
    private fun addToShoppingList(product: CatalogProduct, quantity: Int) {
        shoppingListManager.saveProduct(
            ShoppingListProduct(
                id = product.id,
                name = product.name,
                description = product.description,
                quantity = quantity,
                price = product.storePrice,
                promotion = product.bestPromotion,
            )
        )
    }

    /**
     * Callers pass a CatalogProduct id, so shopping-list entries are looked up by the catalogue
     * product's id.
     */
    private fun getShoppingListProduct(productCode: String): ShoppingListProduct? {
        return shoppingListManager.getProduct(productCode)
    }

    fun findProduct(id: String): CatalogProduct? {
        return products.firstOrNull { it.id == id }
    }

    fun decrementQuantity(productId: String) {
        val product = findProduct(productId)
        val shoppingListProduct = getShoppingListProduct(productId)
        // Unlike incrementQuantity, this starts from the saved quantity even when the entry is
        // checked.
        var quantity = shoppingListProduct?.quantity ?: 0
        if (product != null) {
            // For example, a saved quantity of 3 saves 2, while no entry gives -1, which is
            // clamped to 0. The clamped 0 is still saved as an entry.
            quantity--
            addToShoppingList(product, quantity.coerceAtLeast(0))
            // The index cannot be -1, since findProduct just matched the same id.
            val index = products.indexOfFirst { it.id == productId }
            products[index] = products[index].copy(
                cartQuantity = quantity.coerceAtLeast(0)
            )
            productsState.value = ProductItemListState.fromProducts(
                products,
                resourcesProvider
            )
        }
    }

    fun incrementQuantity(productId: String) {
        val shoppingListProduct = getShoppingListProduct(productId)
        // For example, an unchecked entry with 2 becomes 3, while a checked entry or no entry
        // restarts at 1.
        var quantity = 1
        if (shoppingListProduct != null && !shoppingListProduct.isChecked) {
            quantity = shoppingListProduct.quantity + 1
        }
        val product = findProduct(productId)
        if (product != null) {
            addToShoppingList(product, quantity)
            val index = products.indexOfFirst { it.id == productId }
            products[index] = products[index].copy(
                cartQuantity = quantity
            )
            productsState.value = ProductItemListState.fromProducts(
                products,
                resourcesProvider
            )
        }
    }

    fun search(queryParameters: SearchCatalogParameters) {
        viewModelScope.launch {
            loadingState.value = true
            // forceSale is always forced on the copy sent to the catalogue. The caller's own
            // parameters, without it, are the ones stored in searchParams.
            val queryParams = queryParameters.copy(
                forceSale = true,
            )
            val catalogSearchResult = catalogManager.searchCatalog(
                queryParams,
                isBarcodeSearch = false
            )
            if (catalogSearchResult is Result.Success) {
                // Categories are saved first, so the list can group the products by them.
                shoppingListManager.saveCategories(catalogSearchResult.value.categories)
                val searchResults = catalogSearchResult.value.products.map { product ->
                    val shoppingListProduct = getShoppingListProduct(product.id)
                    // A checked list entry shows 0, an unchecked one shows its
                    // saved quantity, and an unsaved product shows 0.
                    product.copy(
                        cartQuantity = shoppingListProduct?.let {
                            if (it.isChecked) {
                                0
                            } else {
                                it.quantity
                            }
                        } ?: 0
                    )
                }
                // Page 1 replaces the list. A later page appends its results, so page 2 with 12
                // results grows the list to 24 and sets lastPage to 2. An empty later page leaves
                // both the list and lastPage unchanged.
                if (queryParameters.page == 1) {
                    products = searchResults.toMutableStateList()
                    productsState.value = ProductItemListState.fromProducts(
                        products,
                        resourcesProvider
                    )
                } else {
                    if (searchResults.isNotEmpty()) {
                        products.addAll(searchResults)
                        productsState.value = ProductItemListState.fromProducts(
                            products,
                            resourcesProvider
                        )
                        lastPage.value = queryParameters.page
                    }
                }
                loadingState.value = false
                searchParams.value = queryParameters
            } else if (catalogSearchResult is Result.Failure) {
                // Only a lost connection shows a message. Every failure still clears loadingState,
                // so the screen stops loading.
                if (catalogSearchResult.exception is NoConnectionException) {

                    val message = resourcesProvider.ctx
                        .getString(StringRes.noConnectionMessage)
                    MessageDisplay.showMessage(message)
                }
                loadingState.value = false
            }
        }
    }
}
