package purchase

/**
 * A row of the purchase list that heads the purchases of one month.
 */
interface PurchaseDateValue : PurchaseItem
