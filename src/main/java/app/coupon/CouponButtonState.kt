/*
 * Chooses the action button for a coupon: a when expression tests the coupon's status and type in
 * a fixed order and returns a SimpleButtonState with label, icon and mode, or null when no branch
 * matches.
 */
package app.coupon

import resources.ResourcesProvider
import designsystem.simplebutton.SimpleButtonState
import app.di2.Drawables
import app.di2.StringRes
import pt.bravitra.app.data.local.models.coupons.Coupon
import pt.bravitra.app.data.local.models.coupons.Coupon.CouponStatus
import pt.bravitra.app.data.local.models.coupons.Coupon.CouponType

fun SimpleButtonState.Companion.toCouponButtonState(
    coupon: Coupon,
    resourcesProvider: ResourcesProvider
): SimpleButtonState? {
    // Order matters here: FUTURE is tested first, so a future barcode coupon gets the availability
    // button, and every other barcode coupon gets the show-to-cashier button whatever its status,
    // so the ACTIVATED, TOBEACTIVATED and PENDING branches only ever see non-barcode coupons.
    return when {

        coupon.state == CouponStatus.FUTURE -> {
            SimpleButtonState(
                title = resourcesProvider.getContext().getString(StringRes.CGN_available_in),
                icon = Drawables.ic_coupon_future,
                mode = SimpleButtonState.Mode.Enabled
            )
        }
        coupon.type == CouponType.BARCODE -> {
            SimpleButtonState(
                title = resourcesProvider.getContext().getString(StringRes.CGN_show_to_cashier),
                icon = Drawables.ic_barcode,
                mode = SimpleButtonState.Mode.Enabled
            )
        }

        coupon.state == CouponStatus.ACTIVATED -> {
            SimpleButtonState(
                title = resourcesProvider.getContext().getString(StringRes.CGN_activated),
                icon = Drawables.ic_coupon_activated,
                mode = SimpleButtonState.Mode.Informative
            )
        }

        coupon.state == CouponStatus.TOBEACTIVATED -> {
            SimpleButtonState(
                title = resourcesProvider.getContext().getString(StringRes.CGN_activate),
                icon = null,
                mode = SimpleButtonState.Mode.Enabled
            )
        }

        // The else branch below returns null for a non-barcode coupon whose status none of these
        // branches tests, leaving the card with no button.
        coupon.state == CouponStatus.PENDING -> {
            SimpleButtonState(
                title = resourcesProvider.getContext().getString(StringRes.CGN_activating),
                icon = null,
                mode = SimpleButtonState.Mode.Loading
            )
        }
        else -> null
    }
}
