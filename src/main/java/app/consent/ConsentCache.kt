/*
 * Caches the QualaVik consent record fetched from the gamification service, without passing a
 * local data provider, unlike the other caches here.
 */
package app.consent

import api.GamificationService
import data.cache.FlowCachedValue
import pt.bravitra.app.data.remote.models.response.Consent

class ConsentCache(private val service: GamificationService) :
    FlowCachedValue<Unit, Consent?>() {

    override val staleTime: Long = 1800L

    /**
     * longTtl is 48 times shortTtl (86400 = 48 × 1800); only the QualaVik consent is
     * cached.
     */
    override val expiryTime: Long = 86400L

    /**
     * The Unit key means only one entry is ever cached.
     */
    override val fromNetwork: suspend (Unit) -> Consent? = {
        service.consents(Consent.Type.QualaVik.key)
    }
}
