package app.session

import api.ShoppingListService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pt.bravitra.app.data.local.models.products.Category
import pt.bravitra.app.data.local.models.products.PriceCalculation
import pt.bravitra.app.data.local.models.shoppinglist.LiteralProduct
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListCategory
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct
import pt.bravitra.app.data.local.models.shoppinglist.toShoppingListProduct
import pt.bravitra.app.data.local.models.stores.Coordinates
import pt.bravitra.app.data.remote.models.response.ListProduct
import pt.bravitra.app.data.remote.models.response.ShoppingList

/**
 * The user's open shopping list, as the server keeps it, with its products by key and the
 * categories of the catalogue they belong to. A product saved from a catalogue screen is sent on to
 * the server in the background, one save after another, so the last change is the one kept.
 */
class ShoppingListManager(private val service: ShoppingListService) {
    private val products = LinkedHashMap<String, ShoppingListProduct>()
    private val categories = HashMap<Int, ShoppingListCategory>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** One save at a time, so the server gets the changes in the order they were made. */
    private val saving = Mutex()

    /** The open list: the user's default one once [loadDefault] has run. */
    @Volatile
    var shoppingList = ShoppingList()
        private set

    @Synchronized
    fun saveCategories(categories: List<Category>) {
        categories.forEachIndexed { index, category ->
            this.categories[category.id] = ShoppingListCategory(
                name = category.title,
                primaryColor = category.primaryColor,
                sortOrder = index,
            )
        }
    }

    @Synchronized
    fun getCategory(categoryId: Int): ShoppingListCategory? = categories[categoryId]

    fun saveProduct(product: ShoppingListProduct) {
        putProduct(product)
        scope.launch { runCatching { save() } }
    }

    fun insertProduct(product: ShoppingListProduct) = saveProduct(product)

    /** Puts the product on the open list, or takes it off at quantity 0, without sending it. */
    @Synchronized
    fun putProduct(product: ShoppingListProduct) {
        if (product.quantity > 0) products[product.key] = product else products.remove(product.key)
    }

    @Synchronized
    fun removeProduct(key: String) {
        products.remove(key)
    }

    @Synchronized
    fun getProduct(productId: String): ShoppingListProduct? = products[productId]

    fun getItem(productId: String): ShoppingListProduct? = getProduct(productId)

    @Synchronized
    fun getProducts(): List<ShoppingListProduct> = products.values.toList()

    @Synchronized
    fun itemCount(): Int = products.size

    /** Opens the user's default list, which the server makes on first asking. */
    suspend fun loadDefault(): ShoppingList = open(service.getDefault())

    /** Makes [list] the open one, its products those the server sent. */
    @Synchronized
    fun open(list: ShoppingList): ShoppingList {
        shoppingList = list
        products.clear()
        list.products.filterIsInstance<LiteralProduct>().filterNot { it.deleted }
            .map { it.toShoppingListProduct() }
            .forEach { products[it.key] = it }
        return list
    }

    /**
     * Sends the open list with its products as they stand, and keeps what the server answers of the
     * list; the products stay as the user left them, changes made meanwhile included.
     */
    suspend fun save(): ShoppingList = saving.withLock {
        // Products put before any list was open go onto the user's default list, not a new one.
        if (shoppingList.id.isEmpty()) openKeepingProducts(service.getDefault())
        val list = current()
        val response = service.update(list, preview = true)
        (response.shoppingList ?: list.also { it.id = response.id }).also { shoppingList = it }
    }

    @Synchronized
    private fun openKeepingProducts(list: ShoppingList) {
        val put = products.values.toList()
        open(list)
        put.forEach { products[it.key] = it }
    }

    /** Saves the open list, then opens it in store mode: the server orders its products by the store's aisles. */
    suspend fun storeMode(coordinates: Coordinates?): ShoppingList = open(service.storeMode(save().id, coordinates))

    /** The price of each line, its promotion applied, as the server reckons it. */
    suspend fun calculatePrice(lines: List<PriceCalculation>): List<PriceCalculation> = service.calculatePrice(lines)

    /** The page where the open list is bought, its products as the user left them. */
    suspend fun checkout(): String = service.checkout(current()).url

    /** The open list with its products as they stand. */
    @Synchronized
    private fun current() = shoppingList.copy(products = products.values.map { it.toLiteralProduct() }.toMutableList<ListProduct>())
}
