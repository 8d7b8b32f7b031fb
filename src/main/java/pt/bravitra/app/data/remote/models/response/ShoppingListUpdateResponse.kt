/*
 * Wraps an update result: an id plus an optional shopping list, parsed from JSON and carried as a
 * Parcelable. The list is written after a 0/1 presence flag so that a null list survives the round
 * trip.
 */
package pt.bravitra.app.data.remote.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingListUpdateResponse(
    val id: String = "",
    val shoppingList: ShoppingList? = null
) : Parcelable {

    /**
     * Reads the flag written by writeToParcel: 0 gives null, and any other value reads the nested
     * list's fields inline.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ShoppingList.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        if (shoppingList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            shoppingList.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ShoppingListUpdateResponse> {

        override fun createFromParcel(source: Parcel): ShoppingListUpdateResponse {
            return ShoppingListUpdateResponse(source)
        }

        override fun newArray(size: Int): Array<ShoppingListUpdateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
