/*
 * Retrofit interface that exchanges a refresh token for a new OAuthTokens pair.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.local.models.oAuth.OAuthTokens
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OAuthControlledApi {
    @POST("https://app-proxy.grocer.example/api/v2/identity/onboarding/refreshtoken")
    @FormUrlEncoded
    suspend fun refreshToken(
        @Field("refresh_token")
        refreshToken: String,
    ): Response<OAuthTokens>
}
