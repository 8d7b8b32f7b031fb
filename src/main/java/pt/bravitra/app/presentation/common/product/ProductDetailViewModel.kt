/*
 * Holds one shown product and the other products of its category, publishing the first as state
 * and the rest as listState. A product enters through setProduct, or loadProduct finds it by id
 * and publishes it in loadedProduct without showing it. Adding and removing go through
 * ShoppingListStore, whose four overrides at the end let it find a product by id, store a changed
 * copy and reach the shopping list.
 */
package pt.bravitra.app.presentation.common.product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import pt.bravitra.app.R
import app.navigation3.NavigationViewModel
import app.productdetail.ProductDetailState
import app.productitem.ProductItemState
import app.session.CatalogManager
import app.session.ShoppingListManager
import app.shoppinglist.ShoppingListStore
import core.result.Result
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import messages.MessageDisplay
import product.list.preview.ProductItemListState
import pt.bravitra.app.data.local.models.products.CatalogProduct
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct
import pt.bravitra.app.data.remote.models.request.parameters.SearchCatalogParameters
import resources.ResourcesProvider

/**
 * One product's detail, with the other products of its category below it; each can go on the
 * shopping list and come off it again.
 */
class ProductDetailViewModel(
    private val stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val shoppingListManager: ShoppingListManager,
    private val catalogManager: CatalogManager,
) : NavigationViewModel(), ShoppingListStore {

    lateinit var dateFormat: SimpleDateFormat

    /**
     * Null until the first product is stored; while null, onAddToCartSuccess and onUpdateQuantity
     * do nothing.
     */
    private var product: CatalogProduct? = null

    val state = MutableStateFlow<ProductDetailState?>(null)

    /** The other products of the product's category. */
    var listProducts: List<CatalogProduct> = emptyList()
        private set

    val listState = MutableStateFlow(ProductItemListState.empty())

    /** The product asked for by id once it is found, or null when the catalogue has none with that id. */
    val loadedProduct = MutableLiveData<CatalogProduct?>()

    fun setProduct(product: CatalogProduct) = onProductLoaded(product)

    fun loadProduct(productId: String) {
        viewModelScope.launch {
            val result = catalogManager.searchCatalog(SearchCatalogParameters(productId = productId))
            // A failed search and a success with no products both end as null.
            val found = (result as? Result.Success)?.value?.products?.firstOrNull()
            if (found == null) MessageDisplay.showMessage(resourcesProvider.getString(R.string.product_not_found))
            // Set on every path, so an observer also hears about a missing product.
            loadedProduct.value = found
        }
    }

    /** Shows the product with the quantity the list holds of it, then loads the rest of its category. */
    fun onProductLoaded(product: CatalogProduct) {
        // The quantity comes from the shopping list, 0 when it holds none; with no product yet,
        // updateCatalogProduct makes this the shown one.
        updateCatalogProduct(product.copy(cartQuantity = findShoppingListProduct(product.id)?.quantity ?: 0))
        viewModelScope.launch {
            val result = catalogManager.searchCatalog(SearchCatalogParameters(categoryId = product.categoryId))
            if (result is Result.Success) {
                // The shown product is left out of its own category list; on failure the previous
                // list stays.
                listProducts = result.value.products.filter { it.id != product.id }
                    .map { it.copy(cartQuantity = findShoppingListProduct(it.id)?.quantity ?: 0) }
                listState.value = ProductItemListState.fromProducts(listProducts, resourcesProvider)
            }
        }
    }

    fun onAddToCartSuccess() = product?.let { addToShoppingList(it.id) }

    fun onUpdateQuantity() = product?.let { removeFromShoppingList(it.id) }

    /** Opens the sheet that explains the product's badge. */
    fun onAddToCartInfo() {
        // copy on a null state stays null, so the sheet flag is set only once a product is shown.
        state.value = state.value?.copy(badgesHelperVisible = true)
    }

    fun onCloseBadgesHelper() {
        state.value = state.value?.copy(badgesHelperVisible = false)
    }

    fun addListProductToCart(productId: String) = addToShoppingList(productId)

    fun removeListProductFromCart(productId: String) = removeFromShoppingList(productId)

    /**
     * The id must be the shown product's or one in listProducts; first throws
     * NoSuchElementException otherwise.
     */
    override fun findCatalogProduct(productId: String): CatalogProduct =
        product?.takeIf { it.id == productId } ?: listProducts.first { it.id == productId }

    override fun updateCatalogProduct(product: CatalogProduct) {
        // With A shown, an update for A rebuilds state; one for B replaces B in listProducts and
        // its item in listState.
        if (this.product == null || this.product?.id == product.id) {
            this.product = product
            // The sheet flag is carried over so a quantity change does not close an open badge
            // sheet.
            state.value = ProductDetailState.fromProduct(product)
                .copy(badgesHelperVisible = state.value?.badgesHelperVisible ?: false)
        } else {
            listProducts = listProducts.map { if (it.id == product.id) product else it }
            val index = listState.value.productList.indexOfFirst { it.id == product.id }
            // The item is replaced inside the current list; listState.value itself is not
            // reassigned.
            listState.value.productList[index] = ProductItemState.createState(product, resourcesProvider)
        }
    }

    override fun findShoppingListProduct(productId: String): ShoppingListProduct? = shoppingListManager.getProduct(productId)

    override fun getShoppingListDao(): ShoppingListManager = shoppingListManager
}
