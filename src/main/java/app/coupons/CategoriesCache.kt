/*
 * Sets up a cache group keyed by category search parameters. It loads from the catalog service's
 * category search and uses two fixed durations as its freshness limits.
 */
package app.coupons

import api.CatalogService
import app.cache.CategoriesKey
import pt.bravitra.app.data.remote.models.request.parameters.SearchCategoriesParameters
import data.cache.CacheGroup

class CategoriesCache(
    private val catalogService: CatalogService,
    localDataProvider: CategoriesKey
) : CacheGroup<SearchCategoriesParameters>(localDataProvider) {

    private val shortTtl = 15L * 60L
    /**
     * 7 × 24 × 60 × 60 = 604800, which is 672 times shortTtl's 900. longTtl is returned as
     * expiryTime and shortTtl as staleTime.
     */
    private val longTtl = 7L * 24L * 60L * 60L

    override val fromNetwork: suspend (SearchCategoriesParameters) -> Any =
        catalogService::searchCategories

    override val expiryTime get() = longTtl

    override val staleTime get() = shortTtl

}
