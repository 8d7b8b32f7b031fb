/*
 * Wraps an email address as a JSON request body that can also be written to a Parcel and rebuilt
 * from it as one string.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailRequest(val email: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EmailRequest?> = object : Parcelable.Creator<EmailRequest?> {
            // Reads back the string that writeToParcel stored, and the !! throws if it was null.
            override fun createFromParcel(parcel: Parcel) = EmailRequest(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<EmailRequest>(size)
        }
    }

}
