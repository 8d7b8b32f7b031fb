/*
 * Carries a take-away order's checkout summary between Android components as a Parcelable.
 * writeToParcel writes the fields in one fixed order, and CREATOR rebuilds the object by reading
 * them back in that same order, so the two must change together.
 */
package pt.bravitra.app.presentation.takeaway.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The order being checked out, field for field as TakeAwayOrder holds it.
 */
data class TakeAwayCheckout(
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
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order on the wire: these four strings, the product count, six more strings, then the
        // paid flag; createFromParcel reads exactly this sequence.
        listOf(orderId, storeName, storeAddress, pickUpDate).forEach(dest::writeString)
        dest.writeInt(productCount)
        listOf(pickUpDateLabel, pickUpHourLabel, customerName, customerPhone, totalPrice, paymentMethod).forEach(dest::writeString)
        // The boolean goes as an int, 1 for paid and 0 otherwise, and is read back as any non-zero
        // value meaning paid.
        dest.writeInt(if (isPaid) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TakeAwayCheckout> {
            // Arguments follow the constructor's positions, which match the write order above;
            // reading one out of place shifts every field after it.
            override fun createFromParcel(parcel: Parcel) = TakeAwayCheckout(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<TakeAwayCheckout?>(size)
        }
    }
}
