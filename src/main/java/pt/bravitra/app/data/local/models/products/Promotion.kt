/*
 * Product promotion parcelled by hand. Its ten fields are written in declaration order, and
 * CREATOR reads them back in that same order.
 */
package pt.bravitra.app.data.local.models.products

import android.os.Parcel
import android.os.Parcelable

/**
 * A product's promotion; tagUrl is its badge image and the disclaimer explains the badge.
 */
data class Promotion(
    val id: String = "",
    val type: String = "",
    val title: String = "",
    val description: String = "",
    val label: String = "",
    val formatted: Boolean = false,
    val isActivated: Boolean = false,
    val tagUrl: String = "",
    val disclaimerTitle: String = "",
    val disclaimer: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        out.writeString(title)
        out.writeString(description)
        out.writeString(label)
        // The two booleans go as 1 or 0 between label and tagUrl, and reading treats any non-zero
        // value as true. Moving a field in one method without the other shifts every later read.
        out.writeInt(if (formatted) 1 else 0)
        out.writeInt(if (isActivated) 1 else 0)
        out.writeString(tagUrl)
        out.writeString(disclaimerTitle)
        out.writeString(disclaimer)
    }

    companion object CREATOR : Parcelable.Creator<Promotion> {
        /**
         * The positional constructor call relies on declaration order, so a new field needs a
         * write, a read and an argument, each at the same position.
         */
        override fun createFromParcel(parcel: Parcel) = Promotion(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<Promotion?> = arrayOfNulls(size)
    }
}
