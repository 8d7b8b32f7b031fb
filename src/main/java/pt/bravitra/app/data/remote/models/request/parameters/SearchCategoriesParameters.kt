/*
 * Holds a store id and promo flag, serialisable by Moshi and passable through a Parcel, where
 * writeToParcel and CREATOR must handle the same two ints in the same order.
 */
package pt.bravitra.app.data.remote.models.request.parameters

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchCategoriesParameters(
    val storeId: Int,
    val hasPromo: Boolean
) : Parcelable
{
    companion object {
        private class SearchCategoriesCreator : Parcelable.Creator<SearchCategoriesParameters> {

            /**
             * Reads back in write order: storeId first, then the flag, where any non-zero int
             * means true.
             */
            override fun createFromParcel(source: Parcel): SearchCategoriesParameters = SearchCategoriesParameters(
                source.readInt(),
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<out SearchCategoriesParameters?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SearchCategoriesParameters> = SearchCategoriesCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(storeId)
        writeInt(if (hasPromo) 1 else 0)
    }
}
