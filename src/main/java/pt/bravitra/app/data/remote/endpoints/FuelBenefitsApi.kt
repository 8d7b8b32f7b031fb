/*
 * Retrofit interface with a single POST that sends a FuelBenefitsRequest body and returns the fuel
 * benefits.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.remote.models.request.FuelBenefitsRequest
import pt.bravitra.app.data.remote.models.response.FuelBenefits
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface FuelBenefitsApi {
    /**
     * Uses POST rather than GET so the request model can travel as a body.
     */
    @POST("https://app-proxy.grocer.example/api/v2/user/cardassociations/fuelbenefits")
    suspend fun getFuelBenefits(@Body body: FuelBenefitsRequest): Response<FuelBenefits>
}
