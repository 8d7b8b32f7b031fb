package app.network3

import app.auth.OAuthTokenRepository
import data.remote.auth.AuthInterceptor
import app.http.call.Authenticator
import app.http.call.HttpClient
import app.interceptors.CustomInterceptor

class AgentClient(
    val okHttpClient: HttpClient
) {
    companion object Factory {

        fun create(
            builder: HttpClient.Builder,
            agent: OAuthTokenRepository,
            intAuthenticator: Authenticator?,
            customInterceptor: CustomInterceptor,
        ): AgentClient {
            // The builder is changed in place, so reusing it elsewhere carries this authenticator
            // and these interceptors along.
            intAuthenticator?.let {
                builder.authenticator(intAuthenticator)
            }
            // The token repository is wrapped as a network interceptor, separate from the custom
            // application interceptor.
            val clientNative = builder
                .addInterceptor(customInterceptor)
                .addNetworkInterceptor(AuthInterceptor(agent))
                .build()
            return AgentClient(clientNative)
        }
    }
}
