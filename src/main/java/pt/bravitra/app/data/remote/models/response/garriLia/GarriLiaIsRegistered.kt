/*
 * Holds one registration flag that Moshi can read from JSON and Android can pass through a Parcel.
 */
package pt.bravitra.app.data.remote.models.response.garriLia

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarriLiaIsRegistered(val isRegistered: Boolean) : Parcelable {
  companion object CREATOR : Parcelable.Creator<GarriLiaIsRegistered> {
    override fun createFromParcel(parcel: Parcel): GarriLiaIsRegistered {
      // The flag travels as an int, 1 for true and 0 for false; any nonzero int reads back as
      // true.
      return GarriLiaIsRegistered(parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<GarriLiaIsRegistered?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(if (isRegistered) 1 else 0)
  }
}
