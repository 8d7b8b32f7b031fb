package app.network2

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Sends every request to the scheme, host and port of the base URL, so the endpoints written with
 * a full URL reach the same server as the ones written relative to it.
 */
class BaseUrlInterceptor(baseUrl: String) : Interceptor {
    private val base = baseUrl.toHttpUrl()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        if (url.scheme == base.scheme && url.host == base.host && url.port == base.port) {
            return chain.proceed(request)
        }
        val redirected = url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(request.newBuilder().url(redirected).build())
    }
}

/**
 * The same client, sending its requests to the base URL's server.
 */
fun OkHttpClient.toBaseUrl(baseUrl: String): OkHttpClient =
    newBuilder().addInterceptor(BaseUrlInterceptor(baseUrl)).build()
