/*
 * Flyer data parsed from JSON and passed between Android components as a Parcelable. writeToParcel
 * writes id, title, image, pdfUrl, description, the category count and then each category.
 * createFromParcel reads them back in the same order, so any change to one side must be mirrored
 * in the other.
 */
package pt.bravitra.app.data.remote.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import pt.bravitra.app.data.local.models.products.Category

@JsonClass(generateAdapter = true)
class Flyer(
    val id: Int = -1,
    val title: String = "",
    val image: String? = null,
    val pdfUrl: String = "",
    val description: String = "",
    val categories: List<Category> = listOf(),
) : Parcelable {
    fun isCategoriesEmpty() = categories.isEmpty()
    /**
     * A flyer has a PDF only when pdfUrl is non-empty; the default empty string means none.
     */
    val hasPdf: Boolean get() = pdfUrl.isNotEmpty()
    companion object CREATOR : Parcelable.Creator<Flyer> {
        override fun createFromParcel(parcel: Parcel): Flyer {
            val id = parcel.readInt()
            val title = parcel.readString()
            val image = parcel.readString()
            val pdfUrl = parcel.readString()
            val description = parcel.readString()
            // The count written before the categories tells how many Category records follow.
            val categoriesSize = parcel.readInt()
            val categories = ArrayList<Category>(categoriesSize)
            for (i in 0 until categoriesSize) {
                categories.add(Category.CREATOR.createFromParcel(parcel))
            }
            // Only image can be null here, since the other strings were written from non-null
            // fields.
            return Flyer(id, title!!, image, pdfUrl!!, description!!, categories)
        }

        override fun newArray(size: Int): Array<Flyer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(image)
        dest.writeString(pdfUrl)
        dest.writeString(description)
        dest.writeInt(categories.size)
        categories.forEach { data ->
            data.writeToParcel(dest, flags)
        }
    }
}
