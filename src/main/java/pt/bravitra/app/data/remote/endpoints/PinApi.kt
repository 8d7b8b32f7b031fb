package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.remote.models.request.ChangePinRequest
import pt.bravitra.app.data.remote.models.request.PinValidationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface PinApi {
    /**
     * password is the new PIN; token is the code sent by SMS.
     */
    @PUT("v2/user/pin")
    suspend fun changePin(@Body request: ChangePinRequest): Response<Unit>

    @POST("v2/user/pin/validate")
    suspend fun validatePin(@Body request: PinValidationRequest): Response<Unit>
}
