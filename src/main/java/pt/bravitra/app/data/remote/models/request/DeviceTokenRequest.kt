/*
 * Carries a device token both as a JSON body, where token goes under the name handle, and as a
 * hand-written Parcelable.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pt.bravitra.app.data.local.models.egoi.EgoiEvent

/**
 * Registers the push token (sent as handle) of this device.
 */
@JsonClass(generateAdapter = true)
data class DeviceTokenRequest(
    val platform: String,
    @Json(name = "handle") val token: String,
    val egoiEvents: List<EgoiEvent> = emptyList(),
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes platform, token and egoiEvents in this order, which createFromParcel must read back
     * in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(platform)
        out.writeString(token)
        out.writeTypedList(egoiEvents)
    }

    companion object CREATOR : Parcelable.Creator<DeviceTokenRequest> {
        const val PLATFORM = "android"

        /**
         * Each !! throws if the parcel holds a null where a string or list was written.
         */
        override fun createFromParcel(parcel: Parcel) = DeviceTokenRequest(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createTypedArrayList(EgoiEvent.CREATOR)!!,
        )

        override fun newArray(size: Int): Array<DeviceTokenRequest?> = arrayOfNulls(size)
    }
}
