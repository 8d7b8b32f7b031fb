/*
 * Holds a single card number, sent under the JSON key "pmCard" through the generated Moshi adapter
 * and written to a Parcel as one string.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavingsRequest(
    @Json(name = "pmCard")
    val pmCardNumber: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavingsRequest> = object : Parcelable.Creator<SavingsRequest> {
            // Reads back the one string writeToParcel writes; the !! throws if that slot holds
            // null.
            override fun createFromParcel(parcel: Parcel) = SavingsRequest(parcel.readString()!!)

            override fun newArray(size: Int): Array<SavingsRequest?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pmCardNumber)
    }
}
