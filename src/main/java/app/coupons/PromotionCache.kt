/*
 * Caches the subscribed code strings under a Unit key, loaded from the clubs service, with a stale
 * time of 10 × 60 = 600 and an expiry of 604800.
 */
package app.coupons

import api.ClubsService
import app.cache.ClubCodesKey
import data.cache.FlowCachedValue

class PromotionCache(
    val service: ClubsService,
    localDataProvider: ClubCodesKey
) : FlowCachedValue<Unit, List<String>>(localDataProvider = localDataProvider) {

    private val shortTtl = 10L * 60L
    private val longTtl = 24L * 60L * 60L * 7L

    override val fromNetwork: suspend (Unit) -> List<String> get() {
        return {
            service.getSubscribedCodes()
        }
    }

    override val expiryTime get() = longTtl

    override val staleTime get() = shortTtl

}
