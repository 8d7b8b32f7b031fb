package app.network3

import app.auth.OAuthTokenRepository
import data.remote.auth.AuthInterceptor
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import app.interceptors.CustomInterceptor

class AgentClient(
    val okHttpClient: OkHttpClient
) {
    companion object Factory {

        fun create(
            builder: OkHttpClient.Builder,
            agent: OAuthTokenRepository,
            intAuthenticator: Authenticator?,
            customInterceptor: CustomInterceptor,
        ): AgentClient {
            // The builder is changed in place, so reusing it elsewhere carries this authenticator
            // and these interceptors along. Unless an authenticator is passed, the token repository
            // answers 401s as the authenticator, separate from the custom application interceptor.
            val clientNative = builder
                .addInterceptor(customInterceptor)
                .authenticator(intAuthenticator ?: AuthInterceptor(agent))
                .build()
            return AgentClient(clientNative)
        }
    }
}
