package app.network3

import app.http.call.Authenticator
import app.http.call.HttpClient
import app.interceptors.AppInterceptor

class TokenRefreshClient(
    val okHttpClient: HttpClient
) {
    companion object Factory {

        fun create(
            builder: HttpClient.Builder,
            intAuthenticator: Authenticator?,
            appInterceptorWithoutTokenRefreshSystem: AppInterceptor,
        ): TokenRefreshClient {
            // The builder is changed in place; with a null authenticator it keeps whatever it
            // already had.
            intAuthenticator?.let {
                builder.authenticator(intAuthenticator)
            }
            // Only the app interceptor is added here; no token interceptor is attached.
            val clientNative = builder
                .addInterceptor(appInterceptorWithoutTokenRefreshSystem)
                .build()
            return TokenRefreshClient(clientNative)
        }
    }
}
