/*
 * Retrofit interface that reads one game's status and details. Both calls carry the same gameKey
 * query parameter.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikDetails
import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikStatus
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface QualaVikApi {
    /**
     * The fixed default gameKey means callers that omit the argument always query the same game,
     * and getDetails uses the same default.
     */
    @GET("https://app-proxy.grocer.example/api/v2/user/gamification/zenrerix/status")
    suspend fun getStatus(
        @Query("gameKey") gameKey: String = "PrizeDrawWinter2024",
    ): Response<QualaVikStatus>

    @GET("https://app-proxy.grocer.example/api/v2/user/gamification/zenrerix/details")
    suspend fun getDetails(
        @Query("gameKey") gameKey: String = "PrizeDrawWinter2024",
    ): Response<QualaVikDetails>
}
