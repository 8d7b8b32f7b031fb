/*
 * Holds one title and description pair from a coupon's extra info, both defaulting to empty
 * strings. It reaches JSON through a generated Moshi adapter and a Parcel through the two strings
 * written and read in the same order.
 */
package pt.bravitra.app.data.local.models.coupons

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CouponDetail(
    val title: String = "",
    val description: String = ""
) : Parcelable {

    /**
     * Both values are non-null, so the !! reads in createFromParcel succeed on data written here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponDetail> {
        override fun createFromParcel(parcel: Parcel): CouponDetail {
            return CouponDetail(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CouponDetail?> {
            return arrayOfNulls(size)
        }
    }
}
