package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.remote.models.request.RecoveryPinRequest
import pt.bravitra.app.data.remote.models.response.WeltaNexResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * PIN recovery for a user who is not signed in.
 */
interface WeltaNexApi {
    @POST("v2/identity/onboarding/recoverpin")
    suspend fun recoverPin(@Body request: RecoveryPinRequest): Response<WeltaNexResponse>
}
