/*
 * A request body holding a single integer id, encoded to JSON by StoreDefaultRequestJsonAdapter
 * and passed between Android components as a Parcelable.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreDefaultRequest(
    val id: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
    }

    /**
     * Rebuilds the object by reading the one int that writeToParcel wrote.
     */
    class StoreDefaultRequestCreator : Parcelable.Creator<StoreDefaultRequest> {
        override fun createFromParcel(parcel: Parcel): StoreDefaultRequest {
            val id = parcel.readInt()
            return StoreDefaultRequest(id)
        }

        override fun newArray(size: Int): Array<StoreDefaultRequest?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreDefaultRequest> = StoreDefaultRequestCreator()
    }
}
