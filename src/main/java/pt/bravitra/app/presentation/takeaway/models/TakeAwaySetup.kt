package pt.bravitra.app.presentation.takeaway.models

import android.os.Parcel
import android.os.Parcelable

/**
 * What the take-away tab chose before the menu opens: the pickup store, and the date (ISO,
 * 2024-01-31) and hour (14:30) of the pickup.
 */
data class TakeAwaySetup(
    val storeId: Int = -1,
    val storeName: String = "",
    val date: String = "",
    val hour: String = "",
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(storeId)
        dest.writeString(storeName)
        dest.writeString(date)
        dest.writeString(hour)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TakeAwaySetup> {
            override fun createFromParcel(parcel: Parcel) =
                TakeAwaySetup(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<TakeAwaySetup?>(size)
        }
    }
}
