package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.remote.models.request.ValidateAndSendEmailRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The e-mail step of sign-up, for the phone number last validated by SMS.
 */
interface EmailApi {
    /**
     * The status code alone answers: success once the e-mail sent by validateAndSendEmail is
     * confirmed.
     */
    @GET("v2/identity/onboarding/email/confirmation")
    suspend fun checkConfirmation(): Response<Unit>

    @POST("v2/identity/onboarding/email")
    suspend fun validateAndSendEmail(@Body request: ValidateAndSendEmailRequest): Response<Unit>
}
