/*
 * Product the user typed into a shopping list by name, parsed by a generated Moshi adapter and
 * parcelled by hand. priceLabel sits outside the constructor, so the parcel carries it as an extra
 * last field after the ten constructor values.
 */
package pt.bravitra.app.data.local.models.shoppinglist

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import pt.bravitra.app.data.remote.models.response.ListProduct

/**
 * A product the user typed into a shopping list by name. priceLabel comes with the list and is set
 * after construction.
 */
@JsonClass(generateAdapter = true)
data class LiteralProduct(
    val id: String = "",
    val timeStamp: Long = 0L,
    val category: ShoppingListCategory,
    val name: String = "",
    val quantity: Int = 0,
    val checked: Boolean = false,
    val dateUpdated: String = "",
    val sortOrder: Int = 0,
    val manualOrder: Int = 0,
    val deleted: Boolean = false,
) : ListProduct {
    /**
     * Not a constructor parameter, so the data class's equals, hashCode and copy ignore it; copy()
     * gives it back as empty.
     */
    var priceLabel: String = ""

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeLong(timeStamp)
        // The category is nested with writeParcelable, so reading it needs ShoppingListCategory's
        // class loader to find its creator.
        out.writeParcelable(category, flags)
        out.writeString(name)
        out.writeInt(quantity)
        out.writeInt(if (checked) 1 else 0)
        out.writeString(dateUpdated)
        out.writeInt(sortOrder)
        out.writeInt(manualOrder)
        out.writeInt(if (deleted) 1 else 0)
        // Written after every constructor field, because createFromParcel can only set it in apply
        // once the object is built.
        out.writeString(priceLabel)
    }

    companion object CREATOR : Parcelable.Creator<LiteralProduct> {
        override fun createFromParcel(parcel: Parcel) = LiteralProduct(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readParcelable(ShoppingListCategory::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
        ).apply { priceLabel = parcel.readString()!! }

        override fun newArray(size: Int): Array<LiteralProduct?> = arrayOfNulls(size)
    }
}
