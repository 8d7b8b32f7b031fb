package app.consent

import api.QualaVikRepository
import data.cache.FlowCachedValue
import zenrerix.QualaVikStatusType
import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikStatus

class QualaVikStatusRefreshCache(
    private val service: QualaVikRepository,
    localDataProvider: QualaVikStatusType
) : FlowCachedValue<QualaVikStatus?, Unit>(localDataProvider = localDataProvider) {

    /**
     * Same fetch as QualaVikStatusCache, but shortTtl of 300 expires much sooner; longTtl
     * is 7 × 86400.
     */
    override val shortTtl: Long = 300L

    override val longTtl: Long = 604800L

    override fun createFetcher(): suspend (Unit) -> QualaVikStatus? = {
        when {
            !service.zenreRixConfig.active -> null
            else -> service.fetchDrawResult()
        }
    }

}
