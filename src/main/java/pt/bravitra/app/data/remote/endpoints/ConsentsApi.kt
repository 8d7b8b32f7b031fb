package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.remote.models.response.Consent
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ConsentsApi {
    /**
     * The latest version of each document; needs no signed-in user.
     */
    @GET("v2/consents/latest")
    suspend fun latestConsents(): Response<List<Consent>>

    /**
     * The user's documents: with latest true, the latest version of each; else the versions the
     * user accepted.
     */
    @GET("v2/user/consents")
    suspend fun consents(@Query("latest") latest: Boolean): Response<List<Consent>>

    @GET("v2/user/consents/{type}/{documentId}")
    suspend fun getConsent(
        @Path("type") type: String = Consent.Type.TermsPrivacy.key,
        @Path("documentId") documentId: String,
    ): Response<Consent>

    @POST("v2/user/consents")
    suspend fun acceptConsents(@Body consent: Consent): Response<Unit>
}
