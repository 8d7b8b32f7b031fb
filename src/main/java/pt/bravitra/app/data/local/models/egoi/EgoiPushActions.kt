/*
 * Holds a push action's type and url, both empty by default, and writes them to an Android Parcel
 * by hand.
 */
package pt.bravitra.app.data.local.models.egoi

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EgoiPushActions(
    val type: String = "",
    val url: String = ""
) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<EgoiPushActions> = ParcelCreator()
  }

  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(type)
    out.writeString(url)
  }
  class ParcelCreator : Parcelable.Creator<EgoiPushActions> {
    /**
     * The fields are read in the order writeToParcel wrote them; changing either order would swap
     * type and url.
     */
    override fun createFromParcel(parcel: Parcel) = EgoiPushActions(parcel.readString()!!, parcel.readString()!!)

    override fun newArray(size: Int) = arrayOfNulls<EgoiPushActions>(size)
  }
}
