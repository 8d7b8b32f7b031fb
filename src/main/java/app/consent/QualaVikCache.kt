package app.consent

import api.QualaVikRepository
import data.cache.FlowCachedValue
import zenrerix.QualaVikDetailsType
import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikDetails

class QualaVikCache(
    private val service: QualaVikRepository,
    localDataProvider: QualaVikDetailsType
) : FlowCachedValue<QualaVikDetails?, Unit>(localDataProvider = localDataProvider) {

    override val shortTtl: Long = 1800L

    /**
     * longTtl is 30 × 86400 = 2592000, which is 1440 times shortTtl.
     */
    override val longTtl: Long = 2592000L

    override fun createFetcher(): suspend (Unit) -> QualaVikDetails? = {
        service.fetchDraw()
    }
}
