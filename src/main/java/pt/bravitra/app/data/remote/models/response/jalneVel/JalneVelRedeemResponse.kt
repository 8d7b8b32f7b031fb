/*
 * Wraps the Coupon returned by a redeem call, read from the JSON key benefit.
 */
package pt.bravitra.app.data.remote.models.response.jalneVel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.local.models.coupons.Coupon

@JsonClass(generateAdapter = true)
@Parcelize
data class JalneVelRedeemResponse(
	@field:Json(name = "benefit")
	val coupon: Coupon,
) : Parcelable
