/*
 * Lists the clubs and the user's subscription codes, and adds, changes or removes a subscription;
 * the write calls answer with no body, so only the status code tells the outcome.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.local.models.clubs.Club
import pt.bravitra.app.data.remote.models.response.ClubListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ClubsApi {
    @GET("v2/user/clubs/subscriptions")
    suspend fun clubSubscribedCodes(): Response<List<String>>

    @GET("v2/user/clubs")
    suspend fun clubs(): Response<ClubListResponse>

    /**
     * Removal is keyed by a code, while adding and updating go by the club id and also send the
     * whole Club in the body.
     */
    @DELETE("v2/user/clubs/subscriptions/{code}")
    suspend fun deleteSubscription(@Path("code") code: String): Response<Unit>

    @POST("v2/user/clubs/{id}/subscription")
    suspend fun addSubscription(@Path("id") id: String, @Body club: Club): Response<Unit>

    @PUT("v2/user/clubs/{id}/subscription")
    suspend fun updateSubscription(@Path("id") id: String, @Body club: Club): Response<Unit>
}
