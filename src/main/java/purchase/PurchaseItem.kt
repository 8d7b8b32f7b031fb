package purchase

/**
 * A row of the purchase screens: a purchase or one of its products.
 */
interface PurchaseItem
