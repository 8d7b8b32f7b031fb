/*
 * Caches catalog recommendations for each RecommendationsParameters value, fetched by
 * CatalogService.getRecommendations and kept in the RecommendationsCatalogCache store.
 */
package app.coupons

import api.CatalogService
import app.cache.RecommendationsCatalogCache
import pt.bravitra.app.data.remote.models.request.parameters.RecommendationsParameters
import data.cache.CacheGroup

class RecommendationsCache(
    private val catalogService: CatalogService,
    localDataProvider: RecommendationsCatalogCache
) :
    CacheGroup<RecommendationsParameters>(localDataProvider) {

    // Durations in seconds (15 minutes, 7 days)
    override val staleTime = 900L
    /**
     * An expiry of 604,800 seconds is 672 times the 900-second stale window.
     */
    override val expiryTime = 604_800L

    override val fromNetwork: suspend (RecommendationsParameters) -> Any = catalogService::getRecommendations

}
