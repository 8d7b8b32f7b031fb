/*
 * Caches flyer search results for each SearchFlyersParameters value via
 * CatalogService.searchFlyers, stored through FlyersKey with a 600-second stale and 86,400-second
 * expiry window.
 */
package app.coupons

import api.CatalogService
import app.cache.FlyersKey
import data.cache.CacheGroup
import pt.bravitra.app.data.remote.models.request.parameters.SearchFlyersParameters

class FlyerSearchCacheTask(
    private val service: CatalogService,
    localDataProvider: FlyersKey
) :
    CacheGroup<SearchFlyersParameters>(localDataProvider) {

    // Durations in seconds (10 minutes, 1 day)
    override val staleTime = 600L
    override val expiryTime = 86_400L
    /**
     * Results go through typed as Any.
     */
    override val fromNetwork: suspend (SearchFlyersParameters) -> Any = service::searchFlyers

}
