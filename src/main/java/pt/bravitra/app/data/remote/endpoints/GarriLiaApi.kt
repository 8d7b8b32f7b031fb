/*
 * Retrofit interface for one game's status, registration check, prize redemption and consent
 * acceptance. No method takes a gameKey, so the paths alone pick the game. Each method returns a
 * raw Response, so HTTP errors arrive as unsuccessful responses instead of exceptions.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.remote.models.request.AcceptConsentsRequest
import pt.bravitra.app.data.remote.models.request.GarriLiaRedeemRequest
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaIsRegistered
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaReward
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaStatus
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface GarriLiaApi {
    @GET("https://app-proxy.grocer.example/api/v2/user/gamification/garriLia/status")
    suspend fun getStatus(): Response<GarriLiaStatus>

    @GET("https://app-proxy.grocer.example/api/v2/user/gamification/garriLia/isRegistered")
    suspend fun isUserRegistered(): Response<GarriLiaIsRegistered>

    /**
     * Redeeming posts a GarriLiaRedeemRequest body, and the reward comes back in the response
     * body.
     */
    @POST("https://app-proxy.grocer.example/api/v2/user/gamification/garriLia/redeem")
    suspend fun redeem(@Body body: GarriLiaRedeemRequest): Response<GarriLiaReward>

    /**
     * Reuses the AcceptConsentsRequest model that GamificationApi sends, but this endpoint carries
     * no gameKey query.
     */
    @POST("https://app-proxy.grocer.example/api/v2/user/gamification/garriLia/consents")
    suspend fun acceptConsents(
        @Body request: AcceptConsentsRequest,
    ): Response<Unit>
}
