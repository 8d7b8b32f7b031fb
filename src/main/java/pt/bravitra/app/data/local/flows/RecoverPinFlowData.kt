/*
 * Carries a phone number and a masked email through a Parcel as flow data.
 */
package pt.bravitra.app.data.local.flows

import android.os.Parcel
import android.os.Parcelable

data class RecoverPinFlowData(
    val phoneNumber: String,
    val maskedEmail: String,
): FlowData {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written in declaration order and createFromParcel reads them back in that
        // order, and both must be non-null because readString()!! throws on null.
        out.writeString(phoneNumber)
        out.writeString(maskedEmail)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecoverPinFlowData> {
            override fun createFromParcel(parcel: Parcel) = RecoverPinFlowData(
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<RecoverPinFlowData?>(size)
        }
    }
}
