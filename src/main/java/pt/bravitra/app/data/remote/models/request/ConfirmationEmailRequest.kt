/*
 * Wraps a phone number as a JSON request body that can also be written to a Parcel and rebuilt
 * from it as a single string.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmationEmailRequest(val phoneNumber: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phoneNumber)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmationEmailRequest?> = object : Parcelable.Creator<ConfirmationEmailRequest?> {
            // The !! throws if the Parcel held a null string at this position.
            override fun createFromParcel(parcel: Parcel) = ConfirmationEmailRequest(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ConfirmationEmailRequest>(size)
        }
    }

}
