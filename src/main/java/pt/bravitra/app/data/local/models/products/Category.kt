package pt.bravitra.app.data.local.models.products

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A catalog category; count is the number of products as the backend formats it.
 */
@JsonClass(generateAdapter = true)
data class Category(
    val id: Int = 0,
    val title: String = "",
    val primaryColor: String = "",
    val secondaryColor: String = "",
    val count: String = "",
    val isTailoredForYou: Boolean = false,
) : Parcelable {
    /** Whether the category stands for every category; none that the catalogue sends does. */
    val isAllCategories: Boolean get() = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(primaryColor)
        out.writeString(secondaryColor)
        out.writeString(count)
        out.writeInt(if (isTailoredForYou) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel) = Category(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }
}
