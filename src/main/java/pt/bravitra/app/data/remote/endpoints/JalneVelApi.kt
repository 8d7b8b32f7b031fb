/*
 * Retrofit interface that fetches a game banner and redeems its prize. Both calls live under one
 * path, with the redeem endpoint one segment deeper.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.remote.models.request.JalneVelRedeemRequest
import pt.bravitra.app.data.remote.models.response.jalneVel.JalneVelBanner
import pt.bravitra.app.data.remote.models.response.jalneVel.JalneVelRedeemResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface JalneVelApi {
    @GET("https://app-proxy.grocer.example/api/v2/user/gamification/shaker")
    suspend fun getBanner(): Response<JalneVelBanner>

    /**
     * The redeem request goes in the body, and the outcome is read from JalneVelRedeemResponse
     * together with the response status.
     */
    @POST("https://app-proxy.grocer.example/api/v2/user/gamification/shaker/redeemprize")
    suspend fun redeemPrize(
        @Body jalneVelRedeemRequest: JalneVelRedeemRequest,
    ): Response<JalneVelRedeemResponse>
}
