/*
 * Describes one communication banner: a numeric id, two display flags, and nested preview and
 * story parts. It is read from JSON through Moshi and passed between Android components as a
 * Parcelable. The parcel layout is id, isNew and isDismissible, followed by the preview and the
 * story, each written by its own writeToParcel into the same parcel.
 */
package pt.bravitra.app.data.local.models.banners

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommunicationBanner(
    val id: Int,
    val isNew: Boolean = false,
    val isDismissible: Boolean = false,
    val preview: CommunicationBannerPreview,
    val story: CommunicationBannerStory
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeInt(if (isNew) 1 else 0)
        writeInt(if (isDismissible) 1 else 0)
        preview.writeToParcel(this, flags)
        story.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunicationBanner> = object : Parcelable.Creator<CommunicationBanner> {
            override fun createFromParcel(parcel: Parcel): CommunicationBanner = with(parcel) {
                // The nested CREATORs read from the current parcel position, so the preview must
                // be read before the story to match the order they were written in.
                CommunicationBanner(
                    id = readInt(),
                    isNew = readInt() != 0,
                    isDismissible = readInt() != 0,
                    preview = CommunicationBannerPreview.CREATOR.createFromParcel(this),
                    story = CommunicationBannerStory.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<CommunicationBanner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
