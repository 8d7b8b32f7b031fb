/*
 * Holds an id, a name, an optional image URL, a number and three flags, and lets Android pass the
 * value between components as a Parcelable; the annotation asks Moshi to provide an adapter class
 * for this type.
 */
package pt.bravitra.app.data.local.models.shoppinglist

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Friend(
    val id: String = "",
    val name: String = "",
    val imageUrl: String? = null,
    val number: String = "",
    val isOwner: Boolean = false,
    var canWrite: Boolean = false,
    val isActive: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order is the contract that createFromParcel reads back; booleans travel as 1 or 0
     * ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        writeString(imageUrl)
        writeString(number)
        writeInt(if (isOwner) 1 else 0)
        writeInt(if (canWrite) 1 else 0)
        writeInt(if (isActive) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Friend> {
        /**
         * Reads fields in write order; the !! on id, name and number relies on the writer having
         * stored non-null values, while imageUrl may come back null.
         */
        override fun createFromParcel(parcel: Parcel): Friend = with(parcel) {
            Friend(
                id = readString()!!,
                name = readString()!!,
                imageUrl = readString(),
                number = readString()!!,
                isOwner = readInt() != 0,
                canWrite = readInt() != 0,
                isActive = readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Friend?> = arrayOfNulls(size)
    }
}
