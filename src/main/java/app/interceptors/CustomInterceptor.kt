/*
 * Adds to every outgoing request an auth header built from the token repository and a fixed set of
 * pdapp- headers read from the data provider. It then applies the default headers and forwards the
 * rebuilt request. Unlike AppInterceptor, the auth header is added on every request, with no flag
 * check.
 */
package app.interceptors

import app.auth.OAuthTokenRepository
import app.network.headers.addAuthHeader
import app.network.headers.addDefaultHeaders
import appdata.AppInterceptorDataProvider
import okhttp3.Interceptor
import okhttp3.Response

class CustomInterceptor(
    private val appInterceptorDataProvider: AppInterceptorDataProvider,
    private val oAuthTokensAgent: OAuthTokenRepository,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequestBuilder = request.newBuilder()
        newRequestBuilder.addAuthHeader(oAuthTokensAgent)
        // header() replaces any same-named value already on the incoming request, so these
        // provider values take precedence over them.
        newRequestBuilder.header("pdapp-storeId", appInterceptorDataProvider.getStoreId())
        newRequestBuilder.header("pdapp-cardNumber", appInterceptorDataProvider.getCardNumber())
        newRequestBuilder.header("pdapp-lcid", appInterceptorDataProvider.getLcid())
        newRequestBuilder.header("pdapp-hid", appInterceptorDataProvider.getHid())
        newRequestBuilder.header("pdapp-clubs", appInterceptorDataProvider.getClubs())
        newRequestBuilder.addDefaultHeaders()
        return chain.proceed(newRequestBuilder.build())
    }
}
