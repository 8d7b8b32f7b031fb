/*
 * Pairs a consent type, sent in JSON as "type", with its version string. Moshi builds it through
 * the generated adapter, and Android passes it between components as a Parcelable of two strings.
 */
package pt.bravitra.app.data.remote.models.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentUserVersion(
  @Json(name = "type")
  val typeString: String,
  @Json(name = "version")
  val version: String,
) : Parcelable {
  /**
   * Reads the strings in the order writeToParcel writes them, type then version; a null read
   * throws through !!.
   */
  constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(typeString)
    parcel.writeString(version)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ConsentUserVersion> {
      override fun createFromParcel(parcel: Parcel): ConsentUserVersion {
        return ConsentUserVersion(parcel)
      }

      override fun newArray(size: Int): Array<ConsentUserVersion?> {
        return arrayOfNulls(size)
      }
    }
  }
}
