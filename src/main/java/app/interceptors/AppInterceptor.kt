/*
 * Rewrites each outgoing OkHttp request before passing it down the chain: it copies the request
 * into a builder, adds headers, then proceeds with the rebuilt request. The Authorization header
 * is added only while the remote feature flag is on. The hid header and the default headers are
 * always set, in that order.
 */
package app.interceptors

import app.cache.OAuthTokensProvider
import app.network.headers.addDefaultHeaders
import remoteconfig.RefreshTokenFeatureFlags
import appdata.AppInterceptorDataProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import pt.bravitra.app.data.local.models.oAuth.OAuthTokens

class AppInterceptor(
    private val appInterceptorDataProvider: AppInterceptorDataProvider,
    private val oAuthTokensLocalDataProvider: OAuthTokensProvider,
    private val refreshTokenConfigApi: RefreshTokenFeatureFlags,
) : Interceptor {

    private fun addAuthorizationHeader(newRequestBuilder: Request.Builder) {
        // runBlocking lets the token load run as coroutine code inside the synchronous intercept
        // call, blocking the calling thread until the cached tokens are read.
        val bearerToken: String = runBlocking(Job() + Dispatchers.IO) {
            val cacheValue = oAuthTokensLocalDataProvider.load()
            // Check if cacheValue is not null before accessing the value
            val oAuthTokens: OAuthTokens? = cacheValue?.value
            // A missing cache entry or missing tokens fall through to an empty token, so the
            // header is still set.
            oAuthTokens?.accessToken ?: ""
        }
        newRequestBuilder.header("Authorization", "Bearer $bearerToken")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val newRequestBuilder = request.newBuilder()
        if (refreshTokenConfigApi.isLogAccessTokenInRefreshTokenEnabled) {
            addAuthorizationHeader(newRequestBuilder)
        }
        newRequestBuilder.header("pdapp-hid", appInterceptorDataProvider.getHid())
        newRequestBuilder.addDefaultHeaders()
        return chain.proceed(newRequestBuilder.build())
    }
}
