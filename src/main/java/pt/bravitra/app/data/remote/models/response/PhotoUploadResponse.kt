/*
 * Wraps the url returned by a photo upload. A Moshi adapter builds it from JSON, and it is written
 * to and read from a Parcel as a single string.
 */
package pt.bravitra.app.data.remote.models.response

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoUploadResponse (
    val url: String = ""
) : Parcelable
{
    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoUploadResponse> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    class ParcelCreator : Parcelable.Creator<PhotoUploadResponse> {
        override fun createFromParcel(parcel: Parcel): PhotoUploadResponse {
            // The !! throws if the parcel holds a null string at this position. writeToParcel
            // writes url here, and url is non-null.
            return PhotoUploadResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<PhotoUploadResponse?>(size)
    }
}
