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
    // Blocks the calling thread until the token lookup on Dispatchers.IO finishes.
    val accessToken = runBlocking(SupervisorJob() + Dispatchers.IO) {
        // A failed lookup is logged rather than thrown, so the header is still added.
        when (val result = runSuspendCatchingAlt { oAuthTokensAgent.getAccessToken() }) {
            is Result.Failure -> Logger.logWarningThrowable(result.error)
            is Result.Success -> result.value
        }
    }

    header("Authorization", "Bearer $accessToken")
}
