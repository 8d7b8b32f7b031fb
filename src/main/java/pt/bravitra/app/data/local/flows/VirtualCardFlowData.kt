/*
 * Holds the name, phone and email details, three opt-in flags and optional consents collected by a
 * virtual card flow, and passes them between Android components as a Parcelable. The parcel
 * carries no field names, so writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order.
 */
package pt.bravitra.app.data.local.flows

import android.os.Parcel
import android.os.Parcelable
import pt.bravitra.app.data.remote.models.response.Consent

data class VirtualCardFlowData(
    val firstName: String = "",
    val lastName: String = "",
    val phoneNumber: String = "",
    val email: String = "",
    val communications: Boolean = false,
    val geoLocation: Boolean = false,
    val analytics: Boolean = false,
    val consents: Consent? = null
) : FlowData {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(firstName)
            writeString(lastName)
            writeString(phoneNumber)
            writeString(email)
            // Each boolean is written as an int, 1 for true and 0 for false, and the reader turns
            // any non-zero value back into true.
            writeInt(if (communications) 1 else 0)
            writeInt(if (geoLocation) 1 else 0)
            writeInt(if (analytics) 1 else 0)
            // A leading int marks whether consents follow: 1 and then the Consent's own fields, or
            // only 0 when it is null, so the reader knows whether to call Consent.CREATOR.
            consents?.let {
                writeInt(1)
                consents.writeToParcel(this, flags)
            } ?: writeInt(0)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<VirtualCardFlowData> {
            override fun createFromParcel(parcel: Parcel): VirtualCardFlowData {
                return with(parcel) {
                    VirtualCardFlowData(
                        firstName = readString()!!,
                        lastName = readString()!!,
                        phoneNumber = readString()!!,
                        email = readString()!!,
                        communications = readInt() != 0,
                        geoLocation = readInt() != 0,
                        analytics = readInt() != 0,
                        consents = if (readInt() != 0) Consent.CREATOR.createFromParcel(parcel) else null
                    )
                }
            }

            override fun newArray(size: Int): Array<VirtualCardFlowData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
