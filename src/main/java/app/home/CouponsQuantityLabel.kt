/*
 * Chooses one pluralized coupon label: virtual coupons take precedence over the flag-two count,
 * and null means neither count is positive.
 */
package app.home

import app.di2.DimenResources
import pt.bravitra.app.data.local.models.coupons.CouponsList

/**
 * Helper to format the coupons quantity label.
 */
class CouponsQuantityLabel(private val viewModel: HomeViewModel) {
    fun formatCouponsLabel(couponsList: CouponsList): String? {
        // For example, 0 active virtual and 3 flag-two coupons yield the flag-two plural for 3,
        // while 2 virtual coupons yield the virtual plural whatever the flag-two count is.
        return when {
            couponsList.countActiveVirtualCoupons() > 0 -> {
                viewModel.resourcesProvider.context().resources
                    .getQuantityString(DimenResources.couponsVirtualPlural, couponsList.countActiveVirtualCoupons(), couponsList.countActiveVirtualCoupons())
            }
            couponsList.countFlagTwo() > 0 -> {
                viewModel.resourcesProvider.context().resources
                    .getQuantityString(DimenResources.couponsFlagTwoPlural, couponsList.countFlagTwo(), couponsList.countFlagTwo())
            }
            else -> null
        }
    }
}
