/*
 * Holds a phone number and optional consents for an SMS request, using the JSON name "consents"
 * for the consent property. Its Parcel form is the phone string, then a presence flag and, when
 * the flag is set, the consent's own parcel data.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pt.bravitra.app.data.remote.models.response.Consent

@JsonClass(generateAdapter = true)
data class SendSmsRequest(
    val phoneNumber: String,
    @Json(name = "consents")
    val consent: Consent? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendSmsRequest> = object : Parcelable.Creator<SendSmsRequest> {
            // The read order mirrors writeToParcel: the flag comes before Consent's creator, and a
            // 0 flag yields null without reading further data.
            override fun createFromParcel(parcel: Parcel) = SendSmsRequest(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Consent.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<SendSmsRequest?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        // A leading 0/1 flag marks whether the optional consent follows
        if (consent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            consent.writeToParcel(parcel, flags)
        }
    }
}
