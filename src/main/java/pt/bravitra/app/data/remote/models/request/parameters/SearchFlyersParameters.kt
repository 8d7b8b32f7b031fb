/*
 * Holds a store id and an optional flyer id for a flyer search, serialisable by Moshi and passable
 * through a Parcel.
 */
package pt.bravitra.app.data.remote.models.request.parameters

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchFlyersParameters(
    val storeId: Int,
    val flyerId: Int? = null
) : Parcelable
{
    companion object {
        private class SearchFlyersCreator : Parcelable.Creator<SearchFlyersParameters> {

            override fun createFromParcel(source: Parcel): SearchFlyersParameters = SearchFlyersParameters(
                source.readInt(),
                if(source.readInt() == 0) null else source.readInt()
            )

            override fun newArray(size: Int): Array<out SearchFlyersParameters?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SearchFlyersParameters> = SearchFlyersCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(storeId)
        // Writes a presence flag before the value, so storeId 5 with flyerId 7 gives 5, 1, 7 and
        // with null gives 5, 0.
        if(flyerId == null) writeInt(0) else with(flyerId) {
            writeInt(1)
            writeInt(this)
        }
    }
}
