package pt.bravitra.app.data.remote.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Consent(
    val version: String = "",
    @Json(name = "type") val typeString: String = "",
    val privacyUrl: String = "",
    val termsOfUseUrl: String = "",
    val title: String = "",
) : Parcelable {
    /**
     * Null for a type string that no [Type] has as its key.
     */
    val type: Type?
        get() = Type.entries.firstOrNull { it.key == typeString }

    /**
     * The key is the type string the backend sends; for a game it is also its gameKey.
     */
    enum class Type(val key: String) {
        TermsPrivacy("TermsPrivacy"),
        QualaVik("PrizeDrawWinter2024"),
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeString(typeString)
        parcel.writeString(privacyUrl)
        parcel.writeString(termsOfUseUrl)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<Consent> {
        override fun createFromParcel(parcel: Parcel): Consent = Consent(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<Consent?> = arrayOfNulls(size)
    }
}
