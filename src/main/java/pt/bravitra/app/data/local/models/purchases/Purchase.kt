package pt.bravitra.app.data.local.models.purchases

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import purchase.PurchaseItem

/**
 * A purchase as the history lists it; all values come formatted for display.
 */
@Parcelize
data class Purchase(
    val day: String = "",
    val description: String = "",
    val status: String = "",
    val location: String = "",
    val total: String = "",
    val id: String = "",
    val products: List<PurchaseProduct> = emptyList(),
) : PurchaseItem, Parcelable
