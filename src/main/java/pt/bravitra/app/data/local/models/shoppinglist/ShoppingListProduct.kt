package pt.bravitra.app.data.local.models.shoppinglist

import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.local.models.products.Promotion
import pt.bravitra.app.data.remote.models.response.ListProduct

/**
 * A catalog product in a shopping list; one without a product id was added by hand. With
 * usesCatalogPrice the catalog's current price applies instead of price. The list keeps it under
 * its category, and the stand-in as a [LiteralProduct] (see [toLiteralProduct]).
 */
@Parcelize
data class ShoppingListProduct(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val details: String = "",
    val quantity: Int = 0,
    val isChecked: Boolean = false,
    val price: String = "",
    val usesCatalogPrice: Boolean = false,
    val promotion: Promotion? = null,
    val category: ShoppingListCategory = ShoppingListCategory(),
    val image: String = "",
    val dateAdded: String = "",
    val manualOrder: Int = 0,
) : ListProduct {
    fun isCustom(): Boolean = id.isEmpty()

    fun isPromotion(): Boolean = promotion != null

    /** The row's key in its list: the product id, or the name of a product added by hand. */
    val key: String get() = id.ifEmpty { name }

    fun toLiteralProduct() = LiteralProduct(
        id = id, category = category, name = name, quantity = quantity, checked = isChecked,
        dateUpdated = dateAdded, sortOrder = category.sortOrder, manualOrder = manualOrder,
    ).also { it.priceLabel = price }
}

/** A product of a list as the stand-in keeps it, as the list shows it. */
fun LiteralProduct.toShoppingListProduct() = ShoppingListProduct(
    id = id, name = name, quantity = quantity, isChecked = checked, price = priceLabel,
    category = category, dateAdded = dateUpdated, manualOrder = manualOrder,
)
