/*
 * Defines notification event types. The shown case, BenefitActivatedEvent, nests a list of coupon
 * updates, each an id plus a raw state string. Every level is Parcelable and handled by Moshi's
 * generated adapters.
 */
package pt.bravitra.app.services

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.local.models.coupons.Coupon

sealed class NotificationEvent(private val eventName: String) {

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class BenefitActivatedEvent(val couponsUpdateList: CouponsUpdateList = CouponsUpdateList()) :
        NotificationEvent("benefitActivated"), Parcelable {
        companion object

        @JsonClass(generateAdapter = true)
        @Parcelize
        data class CouponsUpdateList(val couponsCouponUpdates: List<CouponUpdate> = listOf()) : Parcelable {
            @JsonClass(generateAdapter = true)
            @Parcelize
            data class CouponUpdate(val id: String, val stateString: String) : Parcelable{
                /**
                 * Derived from stateString on every construction; as a body property it is left
                 * out of equals and of the JSON.
                 */
                val couponState: Coupon.CouponStatus = Coupon.CouponStatus.parse(stateString)
            }
        }
    }
}
