package app.network3

import app.http.call.Authenticator
import app.http.call.HttpClient
import app.interceptors.AppInterceptor

class InterceptedClient(
    val okHttpClient: HttpClient
) {


    companion object Factory {

        fun create(
            builder: HttpClient.Builder,
            intAuthenticator: Authenticator?,
            appInterceptorWithoutTokenRefreshSystem: AppInterceptor,
        ): InterceptedClient {
            // The builder is changed in place; with a null authenticator it keeps whatever it
            // already had.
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
