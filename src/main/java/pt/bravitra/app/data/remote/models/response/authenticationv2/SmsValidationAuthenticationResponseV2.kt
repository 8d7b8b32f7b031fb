/*
 * Groups an AuthenticationResponseToken, a PmCardsResponse and a User in one Parcelable; each
 * defaults to its no-argument instance, so JSON missing a section still parses.
 */
package pt.bravitra.app.data.remote.models.response.authenticationv2

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.remote.models.user.User

@Parcelize
@JsonClass(generateAdapter = true)
data class SmsValidationAuthenticationResponseV2(
    val token: AuthenticationResponseToken = AuthenticationResponseToken(),
    val pmCardsResponse: PmCardsResponse = PmCardsResponse(),
    val user: User = User(),
) : Parcelable {

}
