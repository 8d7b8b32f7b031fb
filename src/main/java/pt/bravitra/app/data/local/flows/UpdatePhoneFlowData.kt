/*
 * Parcels the state of a phone-number change: the new number, the current number and optional
 * consent. Fields are written newNumber first, then phoneNumber, then a consent marker, and
 * CREATOR reads them back in that same order.
 */
package pt.bravitra.app.data.local.flows

import android.os.Parcel
import android.os.Parcelable

import pt.bravitra.app.data.remote.models.response.Consent

data class UpdatePhoneFlowData(
    var newNumber: String = "",
    override val phoneNumber: String,
    override val consents: Consent? = null
) : PhoneFlowData(phoneNumber, consents) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(newNumber)
        out.writeString(phoneNumber)
        // 0 means no consent follows; 1 means Consent's own parcel data comes next and is read by
        // Consent.CREATOR.
        if (consents == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            consents.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<UpdatePhoneFlowData> {
        override fun createFromParcel(parcel: Parcel) = UpdatePhoneFlowData(
            newNumber = parcel.readString()!!,
            phoneNumber = parcel.readString()!!,
            consents = when(parcel.readInt()) {
                0 -> null
                else -> Consent.CREATOR.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int): Array<UpdatePhoneFlowData?> = arrayOfNulls(size)
    }
}
