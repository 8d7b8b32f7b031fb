package app.coupons

import api.JalneVelService
import app.cache.JalneVelBannerCache
import data.cache.FlowCachedValue
import javax.inject.Inject

class JalneVelCache @Inject constructor(
    private val jalneVelService: JalneVelService,
    localDataProvider: JalneVelBannerCache
) : FlowCachedValue<Unit, JalneVel?>(localDataProvider = localDataProvider) {

    /**
     * Raw TTL numbers here are in the base class's own unit and are not converted.
     */
    override val shortTtl = 1800L
    override val longTtl = 86400L

    /**
     * Calls the service directly; the redeemed coupon is never written into the cached JalneVel.
     */
    suspend fun redeem(shop: String, coupon: String): JalneVelCoupon? {
        return jalneVelService.redeem(shop, coupon).coupon
    }

    override fun createFetcher(): suspend (Unit) -> JalneVel? = {
        jalneVelService.fetch()
    }
}
