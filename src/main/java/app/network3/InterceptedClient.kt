/*
 * Builds an OkHttp client that always adds the given app interceptor. It sets the authenticator
 * only when one is passed and otherwise keeps whatever authenticator the builder already holds.
 */
package app.network3

import okhttp3.Authenticator
import okhttp3.OkHttpClient
import app.interceptors.AppInterceptor

class InterceptedClient(
    val okHttpClient: OkHttpClient
) {


    companion object Factory {

        fun create(
            builder: OkHttpClient.Builder,
            intAuthenticator: Authenticator?,
            appInterceptorWithoutTokenRefreshSystem: AppInterceptor,
        ): InterceptedClient {
            intAuthenticator?.let {
                builder.authenticator(intAuthenticator)
            }
            val clientNative = builder
                .addInterceptor(appInterceptorWithoutTokenRefreshSystem)
                .build()
            return InterceptedClient(clientNative)
        }
    }
}
