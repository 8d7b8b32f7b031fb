package pt.bravitra.app.data.local.models.purchases

import purchase.PurchaseItem

/**
 * A purchase as the history lists it; all values come formatted for display.
 */
data class Purchase(
    val day: String = "",
    val description: String = "",
    val status: String = "",
    val location: String = "",
    val total: String = "",
) : PurchaseItem
