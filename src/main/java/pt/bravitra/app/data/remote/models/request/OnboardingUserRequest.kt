/*
 * Holds every field of an onboarding user request, and implements Parcelable by hand.
 * writeToParcel and createFromParcel walk the fields in the same order: five strings, two booleans
 * stored as ints, the optional loyalty card behind a 0/1 flag, email and nif, the optional
 * consents behind a flag, then preferences and the device token. Any reordering or new field in
 * one method must be mirrored in the other, or every later read shifts.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardProvisory
import pt.bravitra.app.data.remote.models.response.Consent

/**
 * generateAdapter = true asks Moshi codegen to produce the JSON adapter for this class.
 */
@JsonClass(generateAdapter = true)
data class OnboardingUserRequest(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val password: String,
    val code: String,
    val isOwner: Boolean,
    val delegateInvite: Boolean,
    val loyaltyCard: MelneRiaCardProvisory?,
    val email: String,
    val nif: String,
    val consents: Consent?,
    val preferences: AppNotifications,
    val deviceTokenPayload: DeviceTokenRequest
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingUserRequest> = object : Parcelable.Creator<OnboardingUserRequest> {
            override fun createFromParcel(parcel: Parcel): OnboardingUserRequest =
                OnboardingUserRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else MelneRiaCardProvisory.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) Consent.CREATOR.createFromParcel(parcel) else null,
                    AppNotifications.CREATOR.createFromParcel(parcel),
                    DeviceTokenRequest.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<OnboardingUserRequest?> = arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors.
     */
    override fun describeContents(): Int = 0


    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(firstName)
            writeString(lastName)
            writeString(phoneNumber)
            writeString(password)
            writeString(code)

            // Booleans as Ints
            writeInt(if (isOwner) 1 else 0)
            writeInt(if (delegateInvite) 1 else 0)

            // Nullable Parcelable
            if (loyaltyCard == null) {
                // This 0/1 marker tells createFromParcel whether to read a card; because
                // loyaltyCard is a val, the else branch can use it without a null check.
                writeInt(0)
            } else {
                writeInt(1)
                loyaltyCard.writeToParcel(out, flags)
            }

            // Strings
            writeString(email)
            writeString(nif)

            // Nullable Parcelable
            if (consents == null) {
                writeInt(0)
            } else {
                writeInt(1)
                consents.writeToParcel(out, flags)
            }

            // Non-null Parcelable
            preferences.writeToParcel(out, flags)
            // Must stay last to match the read order in createFromParcel.
            deviceTokenPayload.writeToParcel(out, flags)
        }
    }
}
