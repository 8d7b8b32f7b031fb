/*
 * Wraps a purchase date kept as a raw string, as a PurchaseDateValue.
 */
package purchase

data class PurchaseDate(val date: String) : PurchaseDateValue
