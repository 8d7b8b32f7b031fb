/*
 * Both calls post form fields to the identity server rather than a JSON body.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.local.models.oAuth.OAuthTokens
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The identity server's OAuth endpoints; a rejected refresh token answers invalid_grant.
 */
interface OAuthApi {
    /**
     * Callers may omit grantType, which then goes as refresh_token; a success answers with new
     * OAuthTokens.
     */
    @POST("v2/identity/connect/token")
    @FormUrlEncoded
    suspend fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = "refresh_token",
    ): Response<OAuthTokens>

    /**
     * Sends a client id with the refresh token and answers with no body.
     */
    @POST("v2/identity/connect/push")
    @FormUrlEncoded
    suspend fun registerPush(
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String,
    ): Response<Unit>
}
