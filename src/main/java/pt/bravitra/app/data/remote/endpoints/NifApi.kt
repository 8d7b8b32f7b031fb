/*
 * Asks the backend to validate a tax number; the status code alone gives the answer.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.remote.models.request.NifRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface NifApi {
    @POST("v2/user/nif/validate")
    suspend fun validateNif(@Body request: NifRequest): Response<Unit>
}
