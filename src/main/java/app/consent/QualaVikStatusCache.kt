package app.consent

import api.QualaVikRepository
import data.cache.FlowCachedValue
import zenrerix.QualaVikShownStatusType
import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikStatus

class QualaVikStatusCache(
    private val service: QualaVikRepository,
    localDataProvider: QualaVikShownStatusType
) : FlowCachedValue<QualaVikStatus?, Unit>(localDataProvider = localDataProvider) {

    /**
     * Both TTLs are 50 × 365 × 86400 = 1576800000, so short and long expiry coincide.
     */
    override val shortTtl: Long = 1576800000L

    override val longTtl: Long = 1576800000L

    override fun createFetcher(): suspend (Unit) -> QualaVikStatus? = {
        when {
            // An inactive draw yields null without calling fetchDrawResult.
            !service.zenreRixConfig.active -> null
            else -> service.fetchDrawResult()
        }
    }

}
