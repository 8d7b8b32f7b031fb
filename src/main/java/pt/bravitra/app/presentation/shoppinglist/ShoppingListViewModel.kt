package pt.bravitra.app.presentation.shoppinglist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import app.session.CatalogManager
import app.session.CoachmarkManager
import app.session.HomeLoader
import app.session.ShoppingListManager
import app.session.UserProfileRepository
import core.result.Result
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import pt.bravitra.app.data.local.models.products.CatalogProduct
import pt.bravitra.app.data.local.models.products.PriceCalculation
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListCategory
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct
import pt.bravitra.app.data.remote.models.request.parameters.SearchCatalogParameters
import pt.bravitra.app.R
import resources.ResourcesProvider

/**
 * The open shopping list: its rows in the user's own order (or the store's aisles in store mode),
 * what the user adds, checks, counts and removes, the price estimate of its catalogue products with
 * their promotions, the store mode and the checkout. Every change is sent to the server.
 */
class ShoppingListViewModel(
    handle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val shoppingListManager: ShoppingListManager,
    private val catalogManager: CatalogManager,
    accountManager: UserProfileRepository,
    private val coachmarkManager: CoachmarkManager,
    private val homeLoader: HomeLoader,
) : BaseViewModel(handle) {

    private val itemsData = MutableLiveData<List<ShoppingListProduct>>(emptyList())

    /** The rows the list shows, the search text filtering them. */
    val shoppingListItems: LiveData<List<ShoppingListProduct>> = itemsData

    private val adapterModeData = MutableLiveData(false)

    /** On while the user searches or types a product to add (the rows' own controls hide then). */
    val adapterModeActive: LiveData<Boolean> = adapterModeData

    private val totalData = MutableLiveData("")

    /** The estimate of the catalogue products' total, promotions applied, as the server prices it. */
    val total: LiveData<String> = totalData

    private val storeModeData = MutableLiveData(false)
    val storeMode: LiveData<Boolean> = storeModeData

    /** The checkout page to open, once the server accepts the list. */
    val checkoutUrl = MutableLiveData<String?>(null)

    /** Fires when an action asks the user first (see [requiresConfirmation]). */
    val confirmationEvent = MutableLiveData<Unit?>(null)

    private var query = ""

    fun setAdapterModeActive(active: Boolean) {
        adapterModeData.value = active
        if (!active) search("")
    }

    fun onCoachmarkDismissed() = coachmarkManager.markShoppingListSeen()

    /** Opens the user's default list and prices it. */
    suspend fun loadShoppingList() {
        runAction { shoppingListManager.loadDefault() }
    }

    fun search(text: String) {
        query = text.trim()
        publish()
    }

    /** Adds a product by the name typed in the search field, or one more of it when it is there. */
    fun addProduct(name: String) {
        val typed = name.trim().takeIf { it.isNotEmpty() } ?: return
        val existing = shoppingListManager.getProduct(typed)
        change { shoppingListManager.putProduct(existing?.copy(quantity = existing.quantity + 1, isChecked = false) ?: ShoppingListProduct(name = typed, quantity = 1, dateAdded = now())) }
        setAdapterModeActive(false)
    }

    fun addCatalogProduct(product: CatalogProduct) {
        val existing = shoppingListManager.getProduct(product.id)
        change {
            shoppingListManager.putProduct(
                ShoppingListProduct(
                    id = product.id,
                    name = product.name,
                    description = product.description,
                    quantity = (existing?.takeUnless { it.isChecked }?.quantity ?: 0) + 1,
                    price = product.storePrice,
                    usesCatalogPrice = true,
                    promotion = product.bestPromotion,
                    category = shoppingListManager.getCategory(product.categoryId) ?: existing?.category ?: ShoppingListCategory(),
                    image = product.image,
                    dateAdded = now(),
                )
            )
        }
    }

    /** A scanned code is the catalogue code of a product; one the catalogue lacks is an error. */
    fun onBarcodeScanned(code: String) {
        viewModelScope.launch {
            runWithLoading(true) {
                when (val result = catalogManager.searchCatalog(SearchCatalogParameters(pageSize = Int.MAX_VALUE), isBarcodeSearch = true)) {
                    is Result.Success -> {
                        shoppingListManager.saveCategories(result.value.categories)
                        val product = result.value.products.firstOrNull { it.id == code }
                        if (product != null) addCatalogProduct(product)
                        else showError(resourcesProvider.getString(R.string.shopping_list_product_not_found, code), true)
                    }
                    is Result.Failure -> handleError(result.error)
                }
            }
        }
    }

    fun changeQuantity(product: ShoppingListProduct, quantity: Int) =
        change { shoppingListManager.putProduct(product.copy(quantity = quantity.coerceAtLeast(0))) }

    fun setChecked(product: ShoppingListProduct, checked: Boolean) =
        change { shoppingListManager.putProduct(product.copy(isChecked = checked)) }

    fun remove(product: ShoppingListProduct) = change { shoppingListManager.removeProduct(product.key) }

    /** Whether any row is checked: then the checked rows can be cleared. */
    fun isChecked(): Boolean = shoppingListManager.getProducts().any { it.isChecked }

    /** Clearing the checked rows of a list others share asks first, as they lose them too. */
    fun requiresConfirmation(): Boolean = shoppingListManager.shoppingList.hasOtherFriends

    fun onClearCheckedClicked() {
        confirmationEvent.value = Unit
    }

    fun onConfirmed() = proceed()

    /** Takes the checked rows off the list. */
    fun proceed() = change {
        shoppingListManager.getProducts().filter { it.isChecked }.forEach { shoppingListManager.removeProduct(it.key) }
    }

    /** In store mode the server orders the rows by the aisles of the chosen store. */
    fun enterStoreMode() {
        viewModelScope.launch {
            runAction {
                val store = (homeLoader.refreshChosenStore() as? Result.Success)?.value
                shoppingListManager.storeMode(store?.coordinates)
                storeModeData.value = true
            }
        }
    }

    /** Leaving store mode goes back to the list as saved. */
    fun onDismissConfirmed() {
        viewModelScope.launch {
            storeModeData.value = false
            runAction { shoppingListManager.loadDefault() }
            setLoading(false)
        }
    }

    fun checkout() {
        viewModelScope.launch {
            runAction { checkoutUrl.value = shoppingListManager.checkout() }
        }
    }

    private fun change(block: () -> Unit) {
        block()
        publish()
        viewModelScope.launch { runAction { shoppingListManager.save() } }
    }

    /** Runs a call to the server, then shows the list and its estimate; a failure shows its message. */
    private suspend fun runAction(block: suspend () -> Unit) {
        try {
            runWithLoading(true) {
                block()
                publish()
                estimate()
            }
            showError("", false)
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    private suspend fun estimate() {
        val lines = shoppingListManager.getProducts().filter { !it.isCustom() && !it.isChecked }
            .map { PriceCalculation(productId = it.id, quantity = it.quantity) }
        totalData.value = if (lines.isEmpty()) "" else
            euros(shoppingListManager.calculatePrice(lines).sumOf { BigDecimal(it.priceLabel.filter { c -> c.isDigit() || c == ',' || c == '.' }.replace(',', '.')) })
    }

    private fun publish() {
        val products = shoppingListManager.getProducts()
            .filter { query.isEmpty() || it.name.contains(query, ignoreCase = true) }
        // In store mode the rows keep the aisle order the server gave; else the user's own order.
        itemsData.value = if (storeModeData.value == true) products else products.sortedBy { it.manualOrder }
    }

    private fun now() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).format(Date())

    private fun euros(amount: BigDecimal) = "%.2f €".format(Locale("pt", "PT"), amount)
}
