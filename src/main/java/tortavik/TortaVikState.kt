package tortavik

import app.coupon.CouponCardState

/** The shake game's prize: the won coupon, shown by [TortaVikView]. */
data class TortaVikState(val couponCardState: CouponCardState)
