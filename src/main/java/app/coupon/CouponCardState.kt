/*
 * Builds the display model of a coupon card in one step: fromCoupon copies identity, text and
 * image from the coupon, takes the two badges from its date checks, the expiry label from
 * formatExpiry and the button from toCouponButtonState.
 */
package app.coupon

import resources.ResourcesProvider
import designsystem.simplebutton.SimpleButtonState
import app.coupons.format.formatExpiry
import pt.bravitra.app.data.local.models.coupons.Coupon
import pt.bravitra.app.data.local.models.coupons.Coupon.CouponStatus
import pt.bravitra.app.data.local.models.coupons.Coupon.CouponType

data class CouponCardState(
    val id: String,
    val title: String,
    val imageUrl: String,

    val isNew: Boolean = false,
    val isExpiring: Boolean = false,
    val expiryDateLabel: String,

    val buttonState: SimpleButtonState? = null,
    val isButtonClickable: Boolean = false,
    val enabled: Boolean = true
) {
    companion object {
        fun fromCoupon(coupon: Coupon, resourcesProvider: ResourcesProvider): CouponCardState {

            // Only a virtual coupon still waiting for activation gets a clickable button. A FUTURE
            // coupon is shown disabled, even though toCouponButtonState gives its button Enabled
            // mode.
            return CouponCardState(
                id = coupon.id,
                title = coupon.description,
                imageUrl = coupon.imageUrl,
                isNew = coupon.isRedeemableToday(),
                isExpiring = coupon.isExpiringSoon(),

                expiryDateLabel = coupon.formatExpiry(resourcesProvider),
                buttonState = SimpleButtonState.toCouponButtonState(coupon, resourcesProvider),
                isButtonClickable = coupon.type == CouponType.VIRTUAL && coupon.state == CouponStatus.TOBEACTIVATED,
                enabled = coupon.state != CouponStatus.FUTURE
            )
        }
    }
}
