/*
 * Holds a user's current points total, parsed from JSON by its generated Moshi adapter and passed
 * between Android components as a Parcelable that stores one Int.
 */
package pt.bravitra.app.data.remote.models.response.qualaVik

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QualaVikStatus(
    @Json(name = "currentPoints") val currentPoints: Int,
) : Parcelable {
    /**
     * Reads back the one Int that writeToParcel writes; adding a field means adding a read and a
     * write in the same order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentPoints)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QualaVikStatus> {
            override fun createFromParcel(parcel: Parcel): QualaVikStatus {
                return QualaVikStatus(parcel)
            }

            override fun newArray(size: Int): Array<QualaVikStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
