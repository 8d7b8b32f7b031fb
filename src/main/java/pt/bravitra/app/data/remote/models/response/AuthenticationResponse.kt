/*
 * Holds the token fields of an authentication response, mapped from snake_case JSON keys and made
 * Parcelable so it can travel in Android bundles and intents. Any field missing from the JSON
 * falls back to the defaults declared here. writeToParcel and createFromParcel handle the same
 * five values in the same order, so adding, removing or reordering a field means changing both
 * together.
 */
package pt.bravitra.app.data.remote.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticationResponse(
    @Json(name = "access_token")
    val accessToken: String = "",
    @Json(name = "refresh_token")
    val refreshToken: String = "",
    @Json(name = "expires_in")
    val expiresIn: Long = 100L,
    @Json(name = "token_type")
    val tokenType: String = "Bearer",
    @Json(name = "scope")
    val scope: String = ""
) : Parcelable {
    /**
     * Write order must match the read order in createFromParcel, because Parcel stores values by
     * position and not by name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accessToken)
        out.writeString(refreshToken)
        out.writeLong(expiresIn)
        out.writeString(tokenType)
        out.writeString(scope)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Android looks up Parcelable creators as a static field named CREATOR, and JvmField
         * exposes it that way instead of behind a getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationResponse> =
            object : Parcelable.Creator<AuthenticationResponse> {
                override fun createFromParcel(parcel: Parcel): AuthenticationResponse {
                    return AuthenticationResponse(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<AuthenticationResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
