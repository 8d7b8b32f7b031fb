/*
 * Builds an OkHttp client with the given app interceptor appended. When the authenticator is null,
 * the builder keeps its existing one, since the builder is changed in place before build.
 */
package app.network3

import okhttp3.Authenticator
import okhttp3.OkHttpClient
import app.interceptors.AppInterceptor

class TokenRefreshClient(
    val okHttpClient: OkHttpClient
) {
    companion object Factory {

        fun create(
            builder: OkHttpClient.Builder,
            intAuthenticator: Authenticator?,
            appInterceptorWithoutTokenRefreshSystem: AppInterceptor,
        ): TokenRefreshClient {
            intAuthenticator?.let {
                builder.authenticator(intAuthenticator)
            }
            val clientNative = builder
                .addInterceptor(appInterceptorWithoutTokenRefreshSystem)
                .build()
            return TokenRefreshClient(clientNative)
        }
    }
}
