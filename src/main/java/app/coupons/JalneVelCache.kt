/*
 * Caches the JalneVel banner under a single Unit key, loading it through JalneVelService.getBanner
 * and keeping it in JalneVelBannerCache; alongside it, redeem forwards prize redemptions to the
 * same service.
 */
package app.coupons

import api.JalneVelService
import app.cache.JalneVelBannerCache
import data.cache.FlowCachedValue
import javax.inject.Inject
import pt.bravitra.app.data.remote.models.response.jalneVel.JalneVelBanner
import pt.bravitra.app.data.local.models.coupons.Coupon

class JalneVelCache @Inject constructor(
    private val jalneVelService: JalneVelService,
    localDataProvider: JalneVelBannerCache
) : FlowCachedValue<Unit, JalneVelBanner?>(localDataProvider = localDataProvider) {

    override val staleTime = 1800L
    override val expiryTime = 86400L

    /**
     * Calls the service directly; the redeemed coupon is never written into the cached JalneVel.
     */
    suspend fun redeem(shop: String, coupon: String): Coupon? {
        // The shop argument is sent as segmentCode and the coupon argument as ompdCardId; the
        // result is null whenever the response carries no coupon.
        return jalneVelService.redeemPrize(segmentCode = shop, ompdCardId = coupon).coupon
    }

    override val fromNetwork: suspend (Unit) -> JalneVelBanner? = {
        jalneVelService.getBanner()
    }
}
