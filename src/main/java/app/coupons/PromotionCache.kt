package app.coupons

import api.ClubsService
import app.cache.ClubCodesKey
import data.cache.FlowCachedValue

class PromotionCache(
    val service: ClubsService,
    localDataProvider: ClubCodesKey
) : FlowCachedValue<Unit, ClubCodesResponse>(localDataProvider = localDataProvider) {

    /**
     * Short TTL of 10 * 60 = 600 seconds.
     */
    private val shortTtl = 10L * 60L
    /**
     * 24 * 60 * 60 * 7 = 604800 seconds, one week.
     */
    private val longTtl = 24L * 60L * 60L * 7L

    override fun createFetcher(): (suspend (Unit) -> ClubCodesResponse?)? {
        return {
            service.getSubscribedCodes()
        }
    }

    override fun getLongTtl() = longTtl

    override fun getShortTtl() = shortTtl

}
