/*
 * Holds an email and a mobile string, both defaulting to empty. It is Parcelable by writing email
 * then mobile and reading them back in that order.
 */
package pt.bravitra.app.data.local.models.loyaltyCard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VirtualLoyaltyCardAddress(val email: String = "",
      val mobile: String = ""):Parcelable{
      override fun describeContents(): Int {
            return 0
      }

      override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(email)

            parcel.writeString(mobile)
      }

      companion object {
           @JvmField
           val CREATOR: Parcelable.Creator<VirtualLoyaltyCardAddress> = VirtualLoyaltyCardAddressCreator()
      }

      class VirtualLoyaltyCardAddressCreator : android.os.Parcelable.Creator<VirtualLoyaltyCardAddress> {
             public override fun createFromParcel(`in`: Parcel): VirtualLoyaltyCardAddress {
                  // The !! fails if a null string is read. Both properties are non-null String, so
                  // writeToParcel stores only non-null values.
                  return VirtualLoyaltyCardAddress(`in`.readString()!!, `in`.readString()!!)
               }

             public override fun newArray(size: Int): Array<VirtualLoyaltyCardAddress?> {
                  return arrayOfNulls(size)
               }
      }
}
