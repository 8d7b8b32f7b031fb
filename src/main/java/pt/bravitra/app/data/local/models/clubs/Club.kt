/*
 * Club that is parcelled by hand, so writeToParcel and CREATOR must keep the same field order.
 * formattedRequestDate turns the stored request date into display text.
 */
package pt.bravitra.app.data.local.models.clubs

import android.os.Parcel
import android.os.Parcelable
import app.catalog.AgeCategory
import app.ui.decoration.DateParser
import java.time.format.DateTimeFormatter

/**
 * A club the user can join; requestDate is set once the user asked to join.
 */
data class Club(
    val id: String = "",
    val title: String = "",
    val image: String = "",
    val category: AgeCategory = AgeCategory.Undefined,
    val isRequested: Boolean = false,
    val requestDate: String? = null,
) : Parcelable {
    /**
     * The request date as dd/MM/yyyy; empty when there is none.
     */
    val formattedRequestDate: String
        get() = requestDate?.let {
            // The pattern pads day and month to two digits and prints a four-digit year.
            DateParser.parseDateTime(it).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        }.orEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(image)
        // The category goes as its enum name; valueOf throws when the name has no matching
        // constant.
        out.writeString(category.name)
        // Written as 1 or 0; reading treats any non-zero value as true.
        out.writeInt(if (isRequested) 1 else 0)
        // Written last. It may be null, and it is read without !!, so null survives the round
        // trip.
        out.writeString(requestDate)
    }

    companion object CREATOR : Parcelable.Creator<Club> {
        /**
         * Reads in the order writeToParcel wrote. Each !! throws only if a null was written, and
         * the non-null properties rule that out.
         */
        override fun createFromParcel(parcel: Parcel) = Club(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            AgeCategory.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<Club?> = arrayOfNulls(size)
    }
}
