/*
 * Holds a list of coupons with a CardBalance and an optional Accumulator, and derives counts from
 * each coupon's state, type and endDate. Moshi uses the default values when a key is absent from
 * the JSON, giving an empty list, CardBalance(0f) and no accumulator. Every count returns 0 for an
 * empty list.
 */
package pt.bravitra.app.data.local.models.coupons

import android.os.Parcelable
import app.util.date.isToday
import app.util.date.isTomorrow
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.local.models.cardBalance.CardBalance

@JsonClass(generateAdapter = true)
@Parcelize
data class CouponsList(
    val coupons: List<Coupon> = emptyList(),
    val cardBalance: CardBalance = CardBalance(0f),
    val accumulator: Accumulator? = null
) : Parcelable {
    /**
     * HINT: this is used by Moshi
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Accumulator(
        val isVisible: Boolean,
        val currentPoints: Float
    ) : Parcelable

    fun countActiveVirtualCoupons() = coupons.count {
        it.type == Coupon.CouponType.VIRTUAL &&
                it.state == Coupon.CouponStatus.ACTIVATED
    }

    fun countNonFutureCoupons() = coupons.count {
        it.state != Coupon.CouponStatus.FUTURE
    }

    /**
     * These two count by endDate only, whatever the coupon's state or type.
     */
    fun countFlagOne() = coupons.count { it.endDate.isToday() }
    fun countFlagTwo() = coupons.count { it.endDate.isTomorrow() }
    /**
     * Returns true as soon as one coupon's isRedeemableToday returns true, and false for an empty
     * list.
     */
    fun hasFlaggedCoupon() = coupons.any { it.isRedeemableToday() }

    /**
     * A coupon counts if it is TOBEACTIVATED, PENDING, or an ACTIVATED BARCODE coupon. Example:
     * VIRTUAL ACTIVATED, BARCODE ACTIVATED and VIRTUAL PENDING give 2.
     */
    fun countUsableCoupons() = coupons
        .filter { it.state != Coupon.CouponStatus.FUTURE }
        .filter {
            (it.state == Coupon.CouponStatus.TOBEACTIVATED
                    || it.state == Coupon.CouponStatus.PENDING ||
                    (it.type == Coupon.CouponType.BARCODE && it.state == Coupon.CouponStatus.ACTIVATED)
                    )
        }
        .count()

    fun countVirtualToBeActivated() = coupons.count {
        it.type == Coupon.CouponType.VIRTUAL && it.state == Coupon.CouponStatus.TOBEACTIVATED
    }
}
