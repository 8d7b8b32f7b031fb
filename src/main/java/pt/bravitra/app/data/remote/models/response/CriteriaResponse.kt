/*
 * Holds a criterion's name and display name and moves them through a Parcel as two strings,
 * written and read back in the same order, name first.
 */
package pt.bravitra.app.data.remote.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Criteria response model.
 */
@JsonClass(generateAdapter = true)
data class CriteriaResponse(
  val name: String = "",
  val displayName: String = ""
) : Parcelable {

  companion object {
    /** [Parcelable] concrete creator. */
    @JvmField
    val CREATOR: Parcelable.Creator<CriteriaResponse> = CriteriaCreator()
  }

  /** Criteria creator for this data class. */
  class CriteriaCreator : Parcelable.Creator<CriteriaResponse> {
    override fun createFromParcel(source: Parcel) = with(source) {
      // Both properties are non-null Strings, so a parcel written by writeToParcel always holds
      // two non-null strings for the !! to accept.
      CriteriaResponse(
          name = readString()!!,
          displayName = readString()!!)
    }

    override fun newArray(size: Int): Array<CriteriaResponse?> = arrayOfNulls(size)
  }

  override fun describeContents() = 0
  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    with(dest) {
      writeString(name)
      writeString(displayName)
    }
  }
}
