/*
 * Holds a take-away category and lets it travel as JSON or inside an Android Parcel. writeToParcel
 * writes id, name and imageUrl as strings and the highlight flag as 1 or 0. ParcelCreator reads
 * them back in that same order.
 */
package pt.bravitra.app.data.local.models.takeaway

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TakeAwayCategory(
    val id: String = "",

    val name: String = "",

    val imageUrl: String = "",

    val isHighlight: Boolean = false
) : Parcelable, common.ListItem {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(name)
            writeString(imageUrl)
            writeInt(if (isHighlight) 1 else 0)

        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TakeAwayCategory> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<TakeAwayCategory> {
        override fun createFromParcel(parcel: Parcel): TakeAwayCategory {
            // Reads must follow the write order, and the !! expects each string to have been
            // written non-null.
            return TakeAwayCategory(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                isHighlight = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TakeAwayCategory?> {
            return arrayOfNulls(size)
        }
    }
}
