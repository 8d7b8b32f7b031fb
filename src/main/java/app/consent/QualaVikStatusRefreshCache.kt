/*
 * Caches the same QualaVik draw result as QualaVikStatusCache, through a different local provider
 * type, with much shorter stale and expiry thresholds.
 */
package app.consent

import api.QualaVikRepository
import data.cache.FlowCachedValue
import zenrerix.QualaVikStatusType
import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikStatus

class QualaVikStatusRefreshCache(
    private val service: QualaVikRepository,
    localDataProvider: QualaVikStatusType
) : FlowCachedValue<Unit, QualaVikStatus?>(localDataProvider = localDataProvider) {

    /**
     * Same fetch as QualaVikStatusCache, but shortTtl of 300 expires much sooner; longTtl
     * is 7 × 86400.
     */
    override val staleTime: Long = 300L

    /**
     * 604800 is 2016 times the 300 staleTime.
     */
    override val expiryTime: Long = 604800L

    override val fromNetwork: suspend (Unit) -> QualaVikStatus? = {
        when {
            // A disabled config gives null without calling fetchDrawResult, as in
            // QualaVikStatusCache.
            !service.getZenreRixConfig().isEnabled -> null
            else -> service.fetchDrawResult()
        }
    }

}
