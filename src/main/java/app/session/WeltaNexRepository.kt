/*
 * Requests PIN recovery for a phone number through the remote service and, when the response
 * carries a token, saves it to the OAuth token repository.
 */
package app.session

import api.WeltaNexService
import app.auth.OAuthTokenRepository
import pt.bravitra.app.data.remote.models.request.RecoveryPinRequest
import core.result.runSuspendCatchingAlt

class WeltaNexRepository(
    private val service: WeltaNexService,
    private val oAuthTokensAgent: OAuthTokenRepository
) {

    suspend fun recoverPin(phoneNumber: String) = runSuspendCatchingAlt {
        service.recoverPin(RecoveryPinRequest(phoneNumber)).also {
            it.token?.let { oAuthTokensAgent.save(Unit, it) }
        }
    }
}
