/*
 * Caches whether the QualaVik consent is accepted as a nullable Boolean and records new
 * acceptances. acceptConsents sends the version remotely, then saves true locally, then calls
 * refresh.
 */
package app.consent

import api.GamificationService
import api.QualaVikRepository
import data.cache.FlowCachedValue
import zenrerix.QualaVikIsRegisteredType
import pt.bravitra.app.data.remote.models.request.AcceptConsentsRequest
import pt.bravitra.app.data.remote.models.response.Consent

class ConsentAcceptor(
    private val service: GamificationService,
    private val qualaVikService: QualaVikRepository,
    localDataProvider: QualaVikIsRegisteredType
) : FlowCachedValue<Unit, Boolean?>(localDataProvider = localDataProvider) {

    override val staleTime: Long = 1800L

    override val expiryTime: Long = 604800L

    override val fromNetwork: suspend (Unit) -> Boolean? = {
        when {
            // Null, not false, means registration is unavailable or the feature is disabled. A
            // false canRegister skips the second config call.
            !qualaVikService.getZenreRixConfig().canRegister
                    || !qualaVikService.getZenreRixConfig().isEnabled -> null
            else -> service.isAccepted(Consent.Type.QualaVik.key)
        }
    }

    // Accepts remotely, then stores the accepted state locally and refreshes.
    suspend fun acceptConsents(consent: Consent) {
        // If this call throws, neither the local save nor refresh runs.
        service.acceptConsents(Consent.Type.QualaVik.key, AcceptConsentsRequest(consent.version))
        save(Unit, true)
        refresh()
    }

}
