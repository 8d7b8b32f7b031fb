/*
 * Error for a coupon not in the To Be Activated state, naming its id and current state before the
 * base message.
 */
package pt.bravitra.app.data.providers.agents

import pt.bravitra.app.data.local.models.coupons.Coupon
import pt.bravitra.app.data.remote.exceptions.base.BaseException

class CouponNotAbleToBeActivatedException(private val coupon: Coupon) : BaseException() {
	override val message: String
		get() =
			"Coupon ${coupon.id} not in state To Be Activated, in state ${coupon.state}" + super.message
}
