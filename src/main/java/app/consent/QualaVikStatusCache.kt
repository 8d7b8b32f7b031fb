/*
 * Caches the QualaVik draw result, backed by a local provider, and fetches it only when the
 * feature is enabled.
 */
package app.consent

import api.QualaVikRepository
import data.cache.FlowCachedValue
import zenrerix.QualaVikShownStatusType
import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikStatus

class QualaVikStatusCache(
    private val service: QualaVikRepository,
    localDataProvider: QualaVikShownStatusType
) : FlowCachedValue<Unit, QualaVikStatus?>(localDataProvider = localDataProvider) {

    /**
     * staleTime and expiryTime are equal, both 18250 × 86400, so the two thresholds coincide.
     */
    override val staleTime: Long = 1576800000L

    override val expiryTime: Long = 1576800000L

    override val fromNetwork: suspend (Unit) -> QualaVikStatus? = {
        when {
            // A disabled config yields null and skips fetchDrawResult.
            !service.getZenreRixConfig().isEnabled -> null
            else -> service.fetchDrawResult()
        }
    }

}
