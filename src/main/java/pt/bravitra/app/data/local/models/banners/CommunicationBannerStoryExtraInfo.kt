/*
 * Three-string banner detail model, parsed from JSON with a default for every field and carried as
 * a Parcelable whose writer and creator both handle title, description and note in that order.
 */
package pt.bravitra.app.data.local.models.banners

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommunicationBannerStoryExtraInfo(

    val title: String = "",

    val description: String = "",

    val note: String = ""

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeString(note)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CommunicationBannerStoryExtraInfo> = ExtraInfoCreator()
    }

    class ExtraInfoCreator : Parcelable.Creator<CommunicationBannerStoryExtraInfo> {
        /**
         * Reads the strings in the order they were written; a null string in the parcel fails the
         * non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): CommunicationBannerStoryExtraInfo {
            return CommunicationBannerStoryExtraInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CommunicationBannerStoryExtraInfo?> {
            return arrayOfNulls(size)
        }
    }
}
