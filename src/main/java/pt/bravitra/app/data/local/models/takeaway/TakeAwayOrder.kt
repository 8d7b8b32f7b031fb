package pt.bravitra.app.data.local.models.takeaway

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A take-away order and where and when it is picked up; the labels and the total come formatted.
 */
@Parcelize
data class TakeAwayOrder(
    val orderId: String = "",
    val storeName: String = "",
    val storeAddress: String = "",
    val pickUpDate: String = "",
    val productCount: Int = 0,
    val pickUpDateLabel: String = "",
    val pickUpHourLabel: String = "",
    val customerName: String = "",
    val customerPhone: String = "",
    val totalPrice: String = "",
    val paymentMethod: String = "",
    val isPaid: Boolean = false,
) : Parcelable
