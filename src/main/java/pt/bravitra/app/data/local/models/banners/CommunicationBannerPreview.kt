/*
 * Holds the title, image string and call-to-action title of a banner preview; it is read from JSON
 * through Moshi and parcelled as three strings in that order.
 */
package pt.bravitra.app.data.local.models.banners

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommunicationBannerPreview(
    val title: String,
    val image: String,
    val ctaTitle: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(image)
        writeString(ctaTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunicationBannerPreview> = object : Parcelable.Creator<CommunicationBannerPreview> {
            // Reads the strings in the order writeToParcel wrote them; a null string in the parcel
            // makes the non-null assertion throw.
            override fun createFromParcel(parcel: Parcel): CommunicationBannerPreview = with(parcel) {
                CommunicationBannerPreview(
                    title = parcel.readString()!!,
                    image = parcel.readString()!!,
                    ctaTitle = parcel.readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CommunicationBannerPreview?>(size)
        }
    }
}
