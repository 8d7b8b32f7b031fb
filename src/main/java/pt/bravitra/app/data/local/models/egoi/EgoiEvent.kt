/*
 * Push event parsed from JSON by a generated Moshi adapter and parcelled by hand in a fixed order:
 * contact, hash, device id.
 */
package pt.bravitra.app.data.local.models.egoi

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EgoiEvent(
    val contact: String = "",
    val messageHash: String = "",
    val deviceId: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contact)
        out.writeString(messageHash)
        // deviceId is an Int, so it needs writeInt here and readInt in the same third slot.
        out.writeInt(deviceId)
    }

    companion object CREATOR : Parcelable.Creator<EgoiEvent> {
        override fun createFromParcel(parcel: Parcel) =
            EgoiEvent(parcel.readString()!!, parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int): Array<EgoiEvent?> = arrayOfNulls(size)
    }
}
