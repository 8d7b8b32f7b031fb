/*
 * Holds authentication tokens parsed by Moshi and passed as a Parcelable; every field has a
 * default, so JSON lacking a key still builds an instance.
 */
package pt.bravitra.app.data.remote.models.response.authenticationv2

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AuthenticationResponseToken(
    val accessToken: String = StringBuilder().toString(),
    val expiresIn: Long = 100,
    val identityToken: String = StringBuilder().toString(),
    val refreshToken: String = StringBuilder().toString(),
    val tokenType: String = "Bearer",
    val scope: String = StringBuilder().toString()
) : Parcelable {
}
