/*
 * Describes a reward that arrives as one of two JSON shapes chosen by a "type" label, and lets
 * either shape be put in an Android Parcel. The factory maps "Coupon" to CouponData and "Aspiring"
 * to AspiringData, then hands the object to that subtype's adapter, which reads only "data". Each
 * subtype passes its label to the base constructor, so those strings and the factory's strings
 * must match.
 */
package pt.bravitra.app.data.remote.models.response.garriLia

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlinx.parcelize.parcelableCreator
import pt.bravitra.app.data.local.models.coupons.Coupon

/**
 * Only the nested subtypes can call this private constructor, so no other shape can extend the
 * class.
 */
abstract class GarriLiaReward private constructor(@Json(name = "type") val type: String) : Parcelable {

    @JsonClass(generateAdapter = true)
    data class AspiringData(@Json(name = "data") val aspiringReward: GarriLiaAspiringReward) : GarriLiaReward("Aspiring"),
        Parcelable {

        /**
         * Only the wrapped reward is written, with no label; the matching CREATOR already knows
         * its subtype and reads the same bytes back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            aspiringReward.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AspiringData> {
            override fun createFromParcel(parcel: Parcel): AspiringData {
                return AspiringData(parcelableCreator<GarriLiaAspiringReward>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<AspiringData?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class CouponData(@Json(name = "data") val coupon: Coupon) : GarriLiaReward("Coupon"), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            coupon.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CouponData> {
            override fun createFromParcel(parcel: Parcel): CouponData {
                return CouponData(Coupon.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<CouponData?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        fun createFactory(): PolymorphicJsonAdapterFactory<GarriLiaReward> {
            return PolymorphicJsonAdapterFactory.of(GarriLiaReward::class.java, "type")
                .withSubtype(CouponData::class.java, "Coupon")
                .withSubtype(AspiringData::class.java, "Aspiring")
        }
    }
}
