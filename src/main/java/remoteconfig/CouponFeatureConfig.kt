/*
 * Exposes the coupon carousel length and the points accumulator flag from remote config. Both are
 * read on every access.
 */
package remoteconfig

import app.binding.BaseConfigApi

class CouponFeatureConfig : BaseConfigApi() {

    companion object {}

    val carouselLength: Int
        get() = getConfigValue("CouponCarrousel_Length", Int::class)

    val isPointsAccumulatorEnabled: Boolean
        get() = getConfigValue("FeatureFlag_Points_Accumulator", Boolean::class)
}
