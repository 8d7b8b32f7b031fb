package pt.bravitra.app.data.local.models.shoppinglist

import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.local.models.products.Promotion
import pt.bravitra.app.data.remote.models.response.ListProduct

/**
 * A catalog product in a shopping list; one without a product id was added by hand. With
 * usesCatalogPrice the catalog's current price applies instead of price.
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
) : ListProduct {
    fun isCustom(): Boolean = id.isEmpty()

    fun isPromotion(): Boolean = promotion != null
}
