/*
 * Banner story model that a Moshi adapter parses from JSON and that Android components pass around
 * as a Parcelable. writeToParcel and StoryCreator must handle the same fields in the same order:
 * two strings, an int, then each optional child behind an int flag.
 */
package pt.bravitra.app.data.local.models.banners

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommunicationBannerStory(

    val title: String,

    val image: String,

    val durationInSeconds: Int,

    val extraInfo: CommunicationBannerStoryExtraInfo? = null,

    val action: CommunicationBannerAction? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(image)
        out.writeInt(durationInSeconds)
        // Flag 0 means null and 1 means the child's own fields follow, which matches the readInt
        // checks in createFromParcel.
        if (extraInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            extraInfo.writeToParcel(out, flags)
        }
        if (action == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            action.writeToParcel(out, flags)
        }
    }

    companion object {

        /**
         * Android finds a Parcelable's creator through a static field named CREATOR, which
         * JvmField exposes.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CommunicationBannerStory> = StoryCreator()
    }

    class StoryCreator : Parcelable.Creator<CommunicationBannerStory> {
        /**
         * Arguments are evaluated left to right, so the reads consume the parcel in the order
         * writeToParcel wrote it; a null title or image fails the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): CommunicationBannerStory {
            return CommunicationBannerStory(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else CommunicationBannerStoryExtraInfo.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else CommunicationBannerAction.CREATOR.createFromParcel(
                    parcel
                ),
            )
        }

        override fun newArray(size: Int): Array<CommunicationBannerStory?> {
            return arrayOfNulls(size)
        }
    }
}
