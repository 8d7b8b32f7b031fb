package app.session

import pt.bravitra.app.data.local.models.purchases.PurchaseProduct

/**
 * The products of the purchase the user chose on its receipt, kept while the products screen
 * that follows it shows them.
 */
class CartRepository {
    var products: List<PurchaseProduct> = emptyList()
        @Synchronized get
        @Synchronized set
}
