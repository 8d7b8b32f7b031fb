/*
 * Cache group for single purchase details, keyed by a product id string passed straight to the
 * service.
 */
package fetch

import api.PurchaseHistoryService
import app.data.history.PurchaseDetailTypeInfo
import data.cache.CacheGroup

/**
 * Loads a given purchase detail.
 */
class StringKeyedFetch(
        private val service: PurchaseHistoryService,
        localDataProvider: PurchaseDetailTypeInfo
) : CacheGroup<String>(localDataProvider) {
    override val fromNetwork: (suspend (String) -> Any)
            get() = { productId -> service.getPurchaseDetail(productId) }
    /**
     * 1,800, thirty minutes in seconds, three times the list stale time.
     */
    override val staleTime: Long = 30 * 60
    override val expiryTime: Long = 30 * (24 * 60 * 60)
}
