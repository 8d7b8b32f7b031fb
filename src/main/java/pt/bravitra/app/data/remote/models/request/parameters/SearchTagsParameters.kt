/*
 * Holds the text of a tag search, serialized to JSON by its Moshi adapter and parcelled as that
 * one string.
 */
package pt.bravitra.app.data.remote.models.request.parameters

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchTagsParameters(
    val text: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchTagsParameters> {
            // Reads back the one string writeToParcel wrote; a null there fails the assertion.
            override fun createFromParcel(parcel: Parcel) = SearchTagsParameters(
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<SearchTagsParameters>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
    }
}
