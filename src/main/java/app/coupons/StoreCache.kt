package app.coupons

import api.StoreService
import app.cache.StoreListKey
import data.cache.FlowCachedValue
import javax.inject.Inject

class StoreCache @Inject constructor(
    private val storeService: StoreService,
    storesLocalDataProvider: StoreListKey
) : FlowCachedValue<Unit, List<Store>>(localDataProvider = storesLocalDataProvider) {

    override val shortTtl = 1800L
    override val longTtl = 604800L

    /**
     * A Unit key means one store list is cached and shared by every caller.
     */
    override fun createFetcher(): suspend (Unit) -> List<Store> = {
        storeService.fetch()
    }
}
