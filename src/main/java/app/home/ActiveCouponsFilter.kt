package app.home

import pt.bravitra.app.data.local.models.coupons.Coupon
import pt.bravitra.app.data.local.models.coupons.CouponsList

/**
 * Helper to keep the non-future coupons of a CouponsList, limited to the view model's coupon count.
 */
class ActiveCouponsFilter(private val viewModel: HomeViewModel) {
    fun filterActiveCoupons(couponsList: CouponsList): List<Coupon> {
        val coupons = couponsList.coupons
        val list = mutableListOf<Coupon>()
        for (obj in coupons) {
            if (obj.state != Coupon.CouponStatus.FUTURE) {
                list.add(obj)
            }
        }
        // Keeps the first couponCount non-future coupons in source order; minOf stops subList
        // overrunning when fewer exist.
        return list.subList(0, minOf(viewModel.couponCount, list.size))
    }
}
