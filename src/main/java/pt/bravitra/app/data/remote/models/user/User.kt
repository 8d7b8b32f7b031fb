/*
 * Holds a user's profile as decoded from JSON by Moshi and carried between Android components as a
 * Parcelable. The derived properties compute display and status flags from the stored fields on
 * every access, except birthDate, which parses birthDateString once and caches the result.
 * writeToParcel and Creator.createFromParcel must handle the fourteen fields in the same order and
 * with the same null handling. The consent object is preceded by a presence flag.
 */
package pt.bravitra.app.data.remote.models.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.ui.decoration.DateParser
import java.time.LocalDate

/**
 * Every parameter has a default, so JSON with a missing key still decodes; nullable parameters
 * accept an explicit null, while non-null ones reject it in the adapter.
 */
@JsonClass(generateAdapter = true)
data class User(
    val userId: String = "",
    @param:Json(name = "imageUrl") var pictureUrl: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val phoneNumber: String = "",
    val email: String? = null,
    @param:Json(name = "emailValidated") val isEmailValidated: Boolean = false,
    val nif: String = "",
    val loyaltyId: String? = "",
    val householdId: String? = "",
    val customerStatus: String = "",
    @param:Json(name = "birthDate") val birthDateString: String? = null,
    @param:Json(name = "ompdCard") val ompdId: String = "",
    @param:Json(name = "agreedTerms") val termPrivacyConsent: ConsentUserVersion? = null
) : Parcelable {

    val fullName: String
        get() = "$firstName $lastName"

    /**
     * Parsed on first access and cached. A null birthDateString makes the !! throw, and the catch
     * turns that into null, just as it does for any other parse failure.
     */
    val birthDate: LocalDate? by lazy {
        return@lazy try {
            DateParser.parseDate(birthDateString!!)
        } catch (e: Exception) {
            null
        }
    }

    val hasEmail: Boolean
        get() {
            return email?.isNotEmpty() ?: false
        }

    val hasPictureUrl: Boolean
        get() = pictureUrl.isNotEmpty()

    /**
     * False for any id that contains "0000" anywhere, e.g. "12300004".
     */
    val isRealUser: Boolean
        get() = !userId.contains("0000")

    val hasUserId: Boolean
        get() = userId.isNotEmpty()

    /**
     * A number with no "+" counts as Portuguese, so "912345678" gives true and "+4420..." gives
     * false. The result is never null despite the nullable type.
     */
    val isPortuguesePhone: Boolean?
        get() = !phoneNumber.contains("+") || phoneNumber.contains("+351")

    val isOnboarding: Boolean
        get() = customerStatus == "Onboarding"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(pictureUrl)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeInt(if (isEmailValidated) 1 else 0)
        parcel.writeString(nif)
        parcel.writeString(loyaltyId)
        parcel.writeString(householdId)
        parcel.writeString(customerStatus)
        parcel.writeString(birthDateString)
        parcel.writeString(ompdId)
        // A leading flag marks whether the consent follows
        if (termPrivacyConsent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            termPrivacyConsent.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<User> {
        /**
         * Reads fields in exactly the order writeToParcel writes them. The !! on the non-null
         * fields relies on the writer never having written null for them, and the consent is read
         * only when the flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): User = User(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else ConsentUserVersion.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
