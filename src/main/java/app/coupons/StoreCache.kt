/*
 * Caches the full store list from StoreService.getStores under a single Unit key, with
 * StoreListKey acting as its local data provider.
 */
package app.coupons

import api.StoreService
import app.cache.StoreListKey
import data.cache.FlowCachedValue
import javax.inject.Inject
import pt.bravitra.app.data.remote.models.response.Store

class StoreCache @Inject constructor(
    private val storeService: StoreService,
    storesLocalDataProvider: StoreListKey
) : FlowCachedValue<Unit, List<Store>>(localDataProvider = storesLocalDataProvider) {

    override val staleTime = 1800L
    override val expiryTime = 604800L

    /**
     * The list is returned as the service gives it; no filtering or sorting happens here.
     */
    override val fromNetwork: suspend (Unit) -> List<Store> = {
        storeService.getStores()
    }
}
