/*
 * Pairs a label with a path for a banner action; it is read from JSON through Moshi and parcelled
 * as the two strings label and then path.
 */
package pt.bravitra.app.data.local.models.banners

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommunicationBannerAction(
    val label: String,
    val path: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(path)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CommunicationBannerAction> =
            object : Parcelable.Creator<CommunicationBannerAction> {

                override fun createFromParcel(parcel: Parcel): CommunicationBannerAction {
                    // The strings are read in the order writeToParcel wrote them; a null string at
                    // either position makes the non-null assertion throw.
                    return CommunicationBannerAction(
                        label = parcel.readString()!!,
                        path = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<CommunicationBannerAction?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
