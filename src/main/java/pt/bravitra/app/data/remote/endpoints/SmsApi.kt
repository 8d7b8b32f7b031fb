/*
 * Sends and validates the onboarding SMS code and checks a phone number; only validation and the
 * number check answer with a body.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.remote.models.request.PhoneRequest
import pt.bravitra.app.data.remote.models.request.SendSmsRequest
import pt.bravitra.app.data.remote.models.request.ValidateSmsRequest
import pt.bravitra.app.data.remote.models.response.VerifyNumber
import pt.bravitra.app.data.remote.models.response.authenticationv2.SmsValidationAuthenticationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SmsApi {
    /**
     * Answers with no body, so a failed send shows only through the status code and its error
     * body.
     */
    @POST("v2/identity/onboarding/sms")
    suspend fun sendSmsToken(@Body request: SendSmsRequest): Response<Unit>

    /**
     * A right code answers with tokens, the cards found for the number and the profile, if any.
     */
    @POST("v2/identity/onboarding/sms/validate")
    suspend fun validateSmsAndGetPmCards(@Body request: ValidateSmsRequest): Response<SmsValidationAuthenticationResponse>

    /**
     * Unlike the two SMS calls, takes only a phone number.
     */
    @POST("v2/identity/onboarding/verifynumber")
    suspend fun verifyNumber(@Body request: PhoneRequest): Response<VerifyNumber>
}
