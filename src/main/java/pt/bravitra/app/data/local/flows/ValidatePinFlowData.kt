package pt.bravitra.app.data.local.flows

import android.os.Parcel
import android.os.Parcelable

/**
 * Flow data used by flows that validate a PIN.
 * @property token The token used when validating the PIN.
 */
class ValidatePinFlowData(
    val token: String
) : FlowData {

    override fun describeContents(): Int = 0

    /**
     * Writes data used to construct a new instance of this class from a [Parcel].
     * @see [android.os.Parcelable]
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the token is written, so createFromParcel reads back exactly one string.
        out.writeString(token)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ValidatePinFlowData> =
            object : Parcelable.Creator<ValidatePinFlowData> {

                override fun createFromParcel(parcel: Parcel): ValidatePinFlowData {
                    return ValidatePinFlowData(
                        token = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ValidatePinFlowData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Equality and hashCode depend on token alone, so two instances with the same token compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidatePinFlowData) return false
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }

    override fun toString(): String {
        return "ValidatePinFlowData(token=" + token + ")"
    }


}
