package dormeren

import app.coupon.CouponCardState
import mivivex.MiviVexState

data class DormeRenState(
    val jalneVelCarouselState: MiviVexState?,
    val couponList: List<CouponCardState>?,
    val areMoreCouponsToSee: Boolean,
) {
    /**
     * True only when the banner exists and has a button. A banner without a button does not count
     * as a page.
     */
    val hasJalneVel: Boolean
        get() = jalneVelCarouselState?.simpleButtonState != null

    // Pages: the coupons, plus the shake game banner and the see-all banner when shown
    val couponCount: Int?
        get() =
            couponList?.let { list ->
                list.size + (if (hasJalneVel) 1 else 0) + (if (areMoreCouponsToSee) 1 else 0)
            }

    /**
     * With 3 coupons plus both banners there are 5 pages, so this is 4. It is null when the list
     * is null.
     */
    val lastIndex: Int?
        get() =
            couponCount?.let { count ->
                count - 1
            }
}
