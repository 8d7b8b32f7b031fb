/*
 * Caches the QualaVik draw details returned by fetchDraw, backed by a local data provider.
 */
package app.consent

import api.QualaVikRepository
import data.cache.FlowCachedValue
import zenrerix.QualaVikDetailsType
import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikDetails

class QualaVikCache(
    private val service: QualaVikRepository,
    localDataProvider: QualaVikDetailsType
) : FlowCachedValue<Unit, QualaVikDetails?>(localDataProvider = localDataProvider) {

    override val staleTime: Long = 1800L

    /**
     * 2592000 is 30 × 86400, which makes expiryTime 1440 times the 1800 staleTime.
     */
    override val expiryTime: Long = 2592000L

    override val fromNetwork: suspend (Unit) -> QualaVikDetails? = {
        service.fetchDraw()
    }
}
