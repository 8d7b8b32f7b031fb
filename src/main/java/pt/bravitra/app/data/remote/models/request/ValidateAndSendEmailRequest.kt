/*
 * A request body with email, first name, last name and nif strings, encoded to JSON through
 * ValidateAndSendEmailRequestJsonAdapter and passed between Android components as a Parcelable.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateAndSendEmailRequest(
    val email: String,
    val firstName: String,
    val lastName: String,
    val nif: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the parcel format. createFromParcel must read email, firstName,
     * lastName and nif in the same order, or values land in the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(nif)
    }

    class ValidateAndSendEmailRequestCreator : Parcelable.Creator<ValidateAndSendEmailRequest> {
        override fun createFromParcel(parcel: Parcel): ValidateAndSendEmailRequest {
            // Each !! throws NullPointerException if a null string is read back.
            val email = parcel.readString()!!
            val firstName = parcel.readString()!!
            val lastName = parcel.readString()!!
            val nif = parcel.readString()!!
            return ValidateAndSendEmailRequest(
                email, firstName, lastName, nif
            )
        }

        override fun newArray(size: Int): Array<ValidateAndSendEmailRequest?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidateAndSendEmailRequest> = ValidateAndSendEmailRequestCreator()
    }
}
