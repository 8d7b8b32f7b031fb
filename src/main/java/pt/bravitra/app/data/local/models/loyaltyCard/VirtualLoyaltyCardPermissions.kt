/*
 * Holds three consent flags that default to false. A generated Moshi adapter turns them into JSON,
 * and the Parcelable methods pass them between Android components, one int per flag in a fixed
 * order.
 */
package pt.bravitra.app.data.local.models.loyaltyCard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VirtualLoyaltyCardPermissions(
  val communications: Boolean = false,
  val geoLocation: Boolean = false,
  val analytics: Boolean = false,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      // Each flag is written as 1 or 0, and the creator reads the flags back in exactly this
      // order, so adding or moving a field means changing both methods.
      writeInt(communications.let { if (it) 1 else 0 })
      writeInt(geoLocation.let { if (it) 1 else 0 })
      writeInt(analytics.let { if (it) 1 else 0 })
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VirtualLoyaltyCardPermissions> = 
        VirtualLoyaltyCardPermissionsCreator()
  }

  class VirtualLoyaltyCardPermissionsCreator :
      Parcelable.Creator<VirtualLoyaltyCardPermissions> {
    override fun createFromParcel(parcel: Parcel): VirtualLoyaltyCardPermissions {
      with(parcel) {
        return VirtualLoyaltyCardPermissions(
          readInt().let { it != 0 },
          readInt().let { it != 0 },
          readInt().let { it != 0 },
        )
      }
    }

    override fun newArray(size: Int): Array<VirtualLoyaltyCardPermissions?> {
      return arrayOfNulls(size)
    }
  }
}
