/*
 * Carries the fields of an account registration, turned into JSON by the generated Moshi adapter
 * and passed between Android components as a Parcel. The companion CREATOR reads values back in
 * exactly the order writeToParcel writes them: four strings, the optional card, email, nif, the
 * flag-prefixed optional consents, then preferences and the device token payload. Changing the
 * order or adding a field in one of the two without the other shifts every later read.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardToRegister
import pt.bravitra.app.data.remote.models.response.Consent

@JsonClass(generateAdapter = true)
data class RegisterRequest(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val password: String,
    @Json(name = "pmCard") val melneRiaCard: MelneRiaCardToRegister?,
    val email: String?,
    val nif: String,
    val consents: Consent?,
    val preferences: CommunicationPreferences,
    val deviceTokenPayload: DeviceTokenRequest
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterRequest> = object : Parcelable.Creator<RegisterRequest> {
            // The required strings are read with !!, so a parcel whose slot holds null throws
            // NullPointerException here; email is the only string read as nullable.
            override fun createFromParcel(parcel: Parcel) = RegisterRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(RegisterRequest::class.java.classLoader),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Consent.CREATOR.createFromParcel(parcel),
                CommunicationPreferences.CREATOR.createFromParcel(parcel),
                DeviceTokenRequest.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<RegisterRequest?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
        parcel.writeString(password)
        // melneRiaCard may be null. readParcelable then returns null, and it uses the
        // RegisterRequest class loader to rebuild the card.
        parcel.writeParcelable(melneRiaCard, flags)
        parcel.writeString(email)
        parcel.writeString(nif)
        // A leading 0/1 flag marks whether the optional consents follow
        if (consents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            consents.writeToParcel(parcel, flags)
        }
        // preferences and deviceTokenPayload are non-null, so they carry no presence flag and the
        // creator reads them unconditionally through their own CREATORs.
        preferences.writeToParcel(parcel, flags)
        deviceTokenPayload.writeToParcel(parcel, flags)
    }
}
