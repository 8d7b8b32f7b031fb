/*
 * Holds one key/value choice for a form field and parcels it as two strings in key-then-value
 * order. FormField writes and reads its options inline in its own parcel through these methods.
 */
package pt.bravitra.app.data.local.models.clubs

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormFieldOption(
  val key: String = "",
  val value: String = "",
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(key)
    dest.writeString(value)
  }

  class FormFieldOptionCreator : Parcelable.Creator<FormFieldOption> {
    override fun createFromParcel(parcel: Parcel): FormFieldOption {

      // Reads the two strings in the order writeToParcel wrote them, so swapping either side would
      // swap the key and value.
      val key = parcel.readString()!!
      val value = parcel.readString()!!

      return FormFieldOption(key, value)
    }

    override fun newArray(size: Int): Array<FormFieldOption?> {
      return arrayOfNulls(size)
    }

  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FormFieldOption> = FormFieldOption.FormFieldOptionCreator()

  }

}
