/*
 * Caches catalog search results for each SearchCatalogParameters value, backed by the supplied
 * SearchCatalogCache store.
 */
package app.coupons

import api.CatalogService
import app.cache.SearchCatalogCache
import data.cache.CacheGroup
import pt.bravitra.app.data.remote.models.request.parameters.SearchCatalogParameters

class CatalogSearchCache(
    private val catalogService: CatalogService,
    localDataProvider: SearchCatalogCache
) :
    CacheGroup<SearchCatalogParameters>(localDataProvider) {

    // Durations in seconds (5 minutes, 1 day)
    override val staleTime = 300L
    override val expiryTime = 86_400L
    /**
     * The method reference is typed to return Any, so the search result is handed over without a
     * static type.
     */
    override val fromNetwork: suspend (SearchCatalogParameters) -> Any = catalogService::searchCatalog

}
