/*
 * A request body carrying an order number string, encoded to JSON by its adapter and transferable
 * as an Android Parcelable.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TakeAwayOrderCancellationRequest(
    val number: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(number)
    }

    /**
     * readString returns a nullable value, so the !! throws NullPointerException if the parcel
     * holds null at this position. writeToParcel writes the non-null number here.
     */
    class TakeAwayOrderCancellationRequestCreator : Parcelable.Creator<TakeAwayOrderCancellationRequest> {
        override fun createFromParcel(parcel: Parcel): TakeAwayOrderCancellationRequest {
            val number = parcel.readString()!!
            return TakeAwayOrderCancellationRequest(number)
        }

        override fun newArray(size: Int): Array<TakeAwayOrderCancellationRequest?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TakeAwayOrderCancellationRequest> = TakeAwayOrderCancellationRequestCreator()
    }
}
