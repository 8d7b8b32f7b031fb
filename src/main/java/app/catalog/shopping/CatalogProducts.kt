package app.catalog.shopping

import pt.bravitra.app.data.local.models.products.CatalogProduct
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct

internal fun List<CatalogProduct>.withShoppingPrices(
    getItem: (String) -> ShoppingListProduct?,
): List<CatalogProduct> {
    // Each product is looked up by id; products with no shopping-list entry get cartQuantity 0.
    return map { product ->
        val shoppingItem = getItem(product.id)
        product.copy(cartQuantity = shoppingItem?.quantity ?: 0)
    }
}
