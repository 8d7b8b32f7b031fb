/*
 * Builds the pluralized coupon count text from the number of non-future coupons.
 */
package app.home

import app.di2.DimenResources
import pt.bravitra.app.data.local.models.coupons.CouponsList

/**
 * Helper to format coupons count label.
 */
class CouponsCountLabel(private val viewModel: HomeViewModel) {
    fun formatCouponCount(couponsList: CouponsList): String {
        // The count is passed twice, once to pick the plural form and once as the format argument.
        val qty = viewModel.resourcesProvider.context().resources.getQuantityString(
            DimenResources.couponsCountPlural,
            couponsList.countNonFutureCoupons(),
            couponsList.countNonFutureCoupons()
        )
        return java.lang.String.format(qty, *arrayOfNulls<Any>(0))
    }
}
