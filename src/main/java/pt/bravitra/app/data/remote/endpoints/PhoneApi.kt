/*
 * Phone calls for the signed-in user: sending a validation SMS, validating a number, proving
 * ownership of the current number and changing it. Only validateOldPhoneNumber answers with a
 * body; the others report success through the status code.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.local.models.oAuth.OAuthTokens
import pt.bravitra.app.data.remote.models.request.ChangeNumberRequest
import pt.bravitra.app.data.remote.models.request.PhoneRequest
import pt.bravitra.app.data.remote.models.request.SendSmsRequest
import pt.bravitra.app.data.remote.models.request.ValidateOwnerRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface PhoneApi {
    @POST("v2/user/phone/sms")
    suspend fun sendValidationSms(@Body request: SendSmsRequest): Response<Unit>

    /**
     * A PUT on the phone resource itself, unlike the POSTs under it.
     */
    @PUT("v2/user/phone")
    suspend fun changeNumber(@Body request: ChangeNumberRequest): Response<Unit>

    /**
     * Signs in again with the phone number and PIN; the answer is a fresh pair of tokens.
     */
    @POST("v2/user/phone/owner")
    suspend fun validateOldPhoneNumber(@Body request: ValidateOwnerRequest): Response<OAuthTokens>

    @POST("v2/user/phone/validate")
    suspend fun validateNumber(@Body request: PhoneRequest): Response<Unit>
}
