/*
 * Login payload with a phone number, a password and optional consents;
 * OnboardingUserLoginRequestJsonAdapter converts it to and from JSON, and it is parcelable.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.remote.models.response.Consent

@JsonClass(
    generateAdapter = true
)
@Parcelize
class OnboardingUserLoginRequest(
    val phoneNumber: String,
    val password: String,
    val consents: Consent?
) : Parcelable
