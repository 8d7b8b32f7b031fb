/*
 * Cache group for purchase lists keyed by PurchaseHistoryParameters; network loads pass the whole
 * parameter object to the service.
 */
package fetch

import api.PurchaseHistoryService
import app.data.history.PurchaseHistoryListType
import pt.bravitra.app.data.remote.models.request.parameters.PurchaseHistoryParameters
import data.cache.CacheGroup

/**
 * Loads purchase list datatypes
 */
class PurchaseHistoryFetch(
        private val service: PurchaseHistoryService,
        localDataProvider: PurchaseHistoryListType
) : CacheGroup<PurchaseHistoryParameters>(localDataProvider) {
    override val fromNetwork: (suspend (PurchaseHistoryParameters) -> Any)
            get() = { parameters -> service.getPurchaseList(parameters) }
    /**
     * 600, ten minutes counted in seconds.
     */
    override val staleTime: Long = 10 * 60
    /**
     * 15 × 86,400 = 1,296,000, half the chart expiry.
     */
    override val expiryTime: Long = 15 * (24 * 60 * 60)
}
