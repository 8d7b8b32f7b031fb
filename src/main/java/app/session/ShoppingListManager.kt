package app.session

import pt.bravitra.app.data.local.models.products.Category
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListCategory
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct

/**
 * The products the user put on the shopping list from the catalogue, and the categories they
 * belong to, kept in memory by id.
 */
class ShoppingListManager {
    private val products = LinkedHashMap<String, ShoppingListProduct>()
    private val categories = HashMap<Int, ShoppingListCategory>()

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

    @Synchronized
    fun saveProduct(product: ShoppingListProduct) {
        products[product.id] = product
    }

    fun insertProduct(product: ShoppingListProduct) = saveProduct(product)

    @Synchronized
    fun getProduct(productId: String): ShoppingListProduct? = products[productId]

    fun getItem(productId: String): ShoppingListProduct? = getProduct(productId)

    @Synchronized
    fun itemCount(): Int = products.size
}
