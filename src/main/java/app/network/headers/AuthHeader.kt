/*
 * Adds a bearer Authorization header to an OkHttp request builder, taking the token from the token
 * repository while the calling thread waits.
 */
package app.network.headers

import app.auth.OAuthTokenRepository
import okhttp3.Request
import app.log.Logger
import core.result.Result
import core.result.runSuspendCatchingAlt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

fun Request.Builder.addAuthHeader(
    oAuthTokensAgent: OAuthTokenRepository,
) {
    // The calling thread is blocked until the suspending lookup on the IO dispatcher returns the
    // token or null.
    val accessToken = runBlocking(SupervisorJob() + Dispatchers.IO) {
        // A failed lookup is logged rather than thrown, and no header is added.
        when (val result = runSuspendCatchingAlt { oAuthTokensAgent.getAccessToken() }) {
            is Result.Failure -> {
                Logger.logWarningThrowable(result.error)
                null
            }
            is Result.Success -> result.value
        }
    }

    // A failed lookup or a null token sends the request without authorization.
    if (accessToken != null) {
        header("Authorization", "Bearer $accessToken")
    }
}
