/*
 * Holds a phone number and optional consents as flow data that can be sent through a Parcel or
 * converted to and from JSON by Moshi.
 */
package pt.bravitra.app.data.local.flows

import android.os.Parcel
import android.os.Parcelable
import pt.bravitra.app.data.remote.models.response.Consent
import com.squareup.moshi.JsonClass

/**
 * Moshi looks up the JSON adapter for this class by the name PhoneFlowDataJsonAdapter.
 */
@JsonClass(generateAdapter = true)
open class PhoneFlowData(
    open val phoneNumber: String = "",
    open val consents: Consent? = null,
): FlowData {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phoneNumber)

        val consents = consents
        // A 0 or 1 marker is written before the optional Consent so the reader knows whether
        // Consent data follows, and createFromParcel reads that marker at this same position.
        if (consents == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            consents.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneFlowData> {
            override fun createFromParcel(parcel: Parcel) = PhoneFlowData(
                parcel.readString()!!,
                if (parcel.readInt() == 0)
                    null
                else
                    Consent.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<PhoneFlowData?>(size)
        }
    }
}
