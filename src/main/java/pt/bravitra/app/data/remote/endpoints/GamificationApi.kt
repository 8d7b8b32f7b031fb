/*
 * Retrofit interface for a game's terms, where the gameKey query parameter selects the game on
 * every call. A caller can fetch the consent text, ask whether it was accepted, and post the
 * acceptance.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.remote.models.request.AcceptConsentsRequest
import pt.bravitra.app.data.remote.models.response.Consent
import pt.bravitra.app.data.remote.models.response.qualaVik.GameIsRegistered
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GamificationApi {
    @GET("https://app-proxy.grocer.example/api/v2/user/gamification/terms")
    suspend fun consents(@Query("gameKey") gameKey: String): Response<Consent>

    /**
     * Shares its path with acceptConsents below; only the HTTP method tells the server whether
     * this reads the acceptance or records it.
     */
    @GET("https://app-proxy.grocer.example/api/v2/user/gamification/terms/accept")
    suspend fun isAccepted(@Query("gameKey") gameKey: String): Response<GameIsRegistered>

    @POST("https://app-proxy.grocer.example/api/v2/user/gamification/terms/accept")
    suspend fun acceptConsents(
        @Query("gameKey") gameKey: String,
        @Body request: AcceptConsentsRequest,
    ): Response<Unit>
}
