/*
 * Error for a coupon id that was not found, naming that id before the base message.
 */
package pt.bravitra.app.data.providers.agents

import pt.bravitra.app.data.remote.exceptions.base.BaseException

class CouponNotFound(private val id: String) : BaseException() {
	override val message: String
		get() = "Coupon ${id} not found" + super.message
}
