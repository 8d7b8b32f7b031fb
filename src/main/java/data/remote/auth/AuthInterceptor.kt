/*
 * Supplies OkHttp with the follow-up request after an authentication failure. Either it gives up
 * by returning null after logging an exception to Crashlytics, or it copies the failed request
 * with a freshly fetched bearer token.
 */
package data.remote.auth

import app.error.ApiError
import kotlinx.coroutines.runBlocking
import app.auth.OAuthTokenRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import pt.bravitra.app.data.remote.exceptions.InvalidGrantException

class AuthInterceptor(
    private val oAuthTokensAgent: OAuthTokenRepository,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? = when {
        // Returning null tells OkHttp not to retry, so the caller receives the failing response.
        AuthResponses.isUnauthorized(response, 3) -> {
            FirebaseCrashlytics.getInstance().recordException(InvalidGrantException(ApiError("")))
            null
        }
        // Forces a token refresh and retries the request with the new token
        else -> withBearerToken(runBlocking {
            // runBlocking holds this OkHttp call thread until the repository hands back a token.
            oAuthTokensAgent.markNeedsRefresh()
            oAuthTokensAgent.getAccessToken()
        }, response)
    }

    private fun withBearerToken(bearerToken: String, response: Response): Request {
        // header() replaces any existing Authorization value instead of adding a second one; the
        // method, URL and body come from the failed request.
        return response.request.newBuilder().header(
            "Authorization",
            "Bearer $bearerToken"
        ).build()
    }
}
