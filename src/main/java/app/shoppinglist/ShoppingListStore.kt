/*
 * Keeps a shopping list row and its catalog product in step when one unit is added or removed.
 * Implementers supply the catalog lookup and update, the list row lookup and the
 * ShoppingListManager. The default methods load the catalog product by id and work out the new
 * quantity from the current list row. They then write a rebuilt list row and, after it, the
 * catalog copy carrying the same value in cartQuantity.
 */
package app.shoppinglist

import app.session.ShoppingListManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pt.bravitra.app.data.local.models.products.CatalogProduct
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListCategory
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct

interface ShoppingListStore {
    /**
     * Returns a non-null product, so adding and removing expect every id they get to exist in the
     * catalog.
     */
    fun findCatalogProduct(productId: String): CatalogProduct
    fun updateCatalogProduct(product: CatalogProduct): Unit
    fun findShoppingListProduct(productId: String): ShoppingListProduct?
    fun getShoppingListDao(): ShoppingListManager

    /* ================= Shopping list ================= */

    fun addToShoppingList(productId: String) {
        val product = findCatalogProduct(productId)
        incrementShoppingList(product)
    }

    fun removeFromShoppingList(productId: String) {
        val product = findCatalogProduct(productId)
        decrementShoppingList(product)
    }

    private fun incrementShoppingList(p: CatalogProduct) {
        // A missing row counts as zero, so a first add gives 1, and an unchecked row holding 2
        // gives 3.
        val quantityInBag = findShoppingListProduct(p.id)
        // A checked entry starts again from a single unit
        val updated = p.copy(
            cartQuantity = if (quantityInBag?.isChecked == true) {
                1
            } else {
                (quantityInBag?.quantity ?: 0) + 1
            }
        )
        // Both writes use the same copy, so the list row quantity and the catalog cartQuantity
        // always match after a call.
        insertShoppingListProduct(updated)
        updateCatalogProduct(updated)
    }

    private fun decrementShoppingList(p: CatalogProduct) {
        // The checked flag is ignored here, so a checked row holding 3 still drops to 2.
        val quantityInBag = findShoppingListProduct(p.id)

        val qty = quantityInBag?.quantity ?: 0

        // Clamped at zero: a row of 1 or a missing row gives 0, and a row with quantity 0 is still
        // written.
        val updated = p.copy(cartQuantity = maxOf(qty - 1, 0))

        insertShoppingListProduct(updated)
        updateCatalogProduct(updated)
    }

    /**
     * Each call writes a whole row rebuilt from the catalog product, stamped with the current
     * time; a category not yet in the list falls back to the default one.
     */
    private fun insertShoppingListProduct(p: CatalogProduct) {
        getShoppingListDao().insertProduct(
                ShoppingListProduct(
                    id = p.id,
                    category = getShoppingListDao().getCategory(p.categoryId)?: ShoppingListCategory(),
                    name = p.name,
                    quantity = p.cartQuantity,
                    image = p.image,
                    details = p.measureUnitCode,
                    price = p.storePrice,
                    usesCatalogPrice = true,
                    promotion = p.bestPromotion,
                    description = p.description,
                    dateAdded = createDateFormat().format(Date())
            )
        )
    }

    fun getShoppingListProduct(id: String): ShoppingListProduct {
        // The !! throws NullPointerException when the manager has no row for the id, unlike
        // findShoppingListProduct, which returns null.
        return getShoppingListDao().getProduct(id)!!
    }

    private fun createDateFormat(): SimpleDateFormat {
        // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe; Z writes the local offset as digits such as +0100.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
    }
}
