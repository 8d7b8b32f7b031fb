/*
 * Retrofit interface for loyalty card data: savings posted with a request body, and accumulator
 * steps fetched with no parameters.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.local.models.loyaltyCard.AccumulatorSteps
import pt.bravitra.app.data.local.models.loyaltyCard.Savings
import pt.bravitra.app.data.remote.models.request.SavingsRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SavingsApi {
    @POST("https://app-proxy.grocer.example/api/v2/user/cardassociations/savings")
    suspend fun savings(@Body body: SavingsRequest): Response<Savings>

    /**
     * Takes no arguments, so the server must pick the steps out from the request's user context
     * alone.
     */
    @GET("https://app-proxy.grocer.example/api/v2/user/cardassociations/accumulator/steps")
    suspend fun accumulatorSteps(): Response<AccumulatorSteps>
}
