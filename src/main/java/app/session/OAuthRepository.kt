/*
 * Manages OAuth tokens through a token agent that fetches, refreshes and saves them, a tries agent
 * refreshed alongside it, and an auth service that registers push with the current refresh token.
 * getTokens and resetTokens wrap their work in runSuspendCatchingAlt. refreshTokens, saveTokens
 * and registerPushToken let failures propagate.
 */
package app.session

import app.api.AuthService
import app.auth.OAuthTokenRepository
import app.auth.OAuthTriesAgent
import app.retrofit.errors.ApiResult
import core.result.runSuspendCatchingAlt
import pt.bravitra.app.data.local.models.oAuth.OAuthTokens

class OAuthRepository(
    private val service: AuthService,
    private val oAuthTokensAgent: OAuthTokenRepository,
    private val oAuthTriesAgent: OAuthTriesAgent,
 ) {

        suspend fun refreshTokens() {
        oAuthTriesAgent.refresh()
        oAuthTokensAgent.refresh()
    }

    suspend fun getTokens() = runSuspendCatchingAlt {
        oAuthTokensAgent.fetch(Unit)
    }

    suspend fun registerPushToken(): Boolean {
        val result = service.registerPush(
            "YOUR_OAUTH_CLIENT_ID",
            oAuthTokensAgent.fetch(Unit).refreshToken )

        // An error result is thrown as its exception, so this method can only return true. On
        // success, both agents are then refreshed.
        when (result) {
            is ApiResult.ApiResultSuccess -> {}
            is ApiResult.ApiResultError -> throw result.exception
        }
        refreshTokens()

        return true
    }

    suspend fun resetTokens(reasonCode: String) = runSuspendCatchingAlt {
        oAuthTokensAgent.refresh(Unit)
    }

    suspend fun saveTokens(tokens: OAuthTokens) {
        oAuthTokensAgent.save(Unit, tokens)
    }
}
