/*
 * Carries phone login state through Android parcels, adding upgrade and new-user flags to the
 * phone number and optional consent inherited from PhoneFlowData. writeToParcel and CREATOR must
 * handle the fields in the same order.
 */
package pt.bravitra.app.data.local.flows

import android.os.Parcel
import android.os.Parcelable

import pt.bravitra.app.data.remote.models.response.Consent

data class LoginFlowData(
    override val phoneNumber: String = "",
    override val consents: Consent? = null,
    val isUpgradeFromV2: Boolean = false,
    val isNewUser: Boolean = false
) : PhoneFlowData(phoneNumber, consents) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phoneNumber)
        // A 0 or 1 marker precedes the consent so the reader knows whether Consent data follows.
        if (consents == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            consents.writeToParcel(out, flags)
        }
        out.writeInt(if (isUpgradeFromV2) 1 else 0)
        out.writeInt(if (isNewUser) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LoginFlowData> {
        /**
         * Reads fields in write order; each boolean comes back true for any nonzero int, matching
         * the 1 or 0 that was written.
         */
        override fun createFromParcel(parcel: Parcel) = LoginFlowData(
            phoneNumber = parcel.readString()!!,
            consents = when (parcel.readInt()) {
                0 -> null
                else -> Consent.CREATOR.createFromParcel(parcel)
            },
            isUpgradeFromV2 = parcel.readInt() != 0,
            isNewUser = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<LoginFlowData?> = arrayOfNulls(size)
    }
}
