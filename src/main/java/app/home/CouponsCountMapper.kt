package app.home

import pt.bravitra.app.data.local.models.coupons.CouponsList

/**
 * Helper object to map CouponsList to its count.
 */
object CouponsCountMapper {
    fun getCouponsCount(couponsList: CouponsList): Int {
        // Counts every coupon, not the non-future or active counts used by the labels.
        return couponsList.coupons.size
    }
}
