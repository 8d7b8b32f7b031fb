/*
 * Data model for the SMS validation authentication response; it is Parcelable so it can travel
 * between Android components, and it is read by a Moshi-generated adapter.
 */
package pt.bravitra.app.data.remote.models.response.authenticationv2

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.local.models.oAuth.OAuthTokens
import pt.bravitra.app.data.remote.models.response.AvailableMelneRiaCardListResponse
import pt.bravitra.app.data.remote.models.user.User

@Parcelize
@JsonClass(generateAdapter = true)
data class SmsValidationAuthenticationResponse(
    val token: OAuthTokens,
    val pmCardsResponse: AvailableMelneRiaCardListResponse = AvailableMelneRiaCardListResponse(),
    val user: User = User()
) : Parcelable
