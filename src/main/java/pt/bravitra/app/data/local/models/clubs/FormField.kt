/*
 * Carries one form field's definition, including its option list, between Android components as a
 * Parcel, and is parsed from JSON. writeToParcel and FormFieldCreator.createFromParcel must handle
 * the values in the same order, with the options nested between type and regex.
 */
package pt.bravitra.app.data.local.models.clubs

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormField(
  val field: String = "",
  val label: String = "",
  val type: String = "",
  val options: List<FormFieldOption> = listOf<FormFieldOption>(),
  val regex: String = "",
  val required: Boolean = false,
  val isUnique: Boolean = false,
  val group: String = "",
  val fieldGroup: String = "",
) : Parcelable {
  class FormFieldCreator : Parcelable.Creator<FormField> {
    override fun createFromParcel(parcel: Parcel): FormField {
      // The non-null assertion holds because writeToParcel never writes a null string; a Parcel
      // from another source holding null would throw here.
      val s1 = parcel.readString()!!
      val s2 = parcel.readString()!!
      val s3 = parcel.readString()!!
      // This is the count prefix from writeToParcel, and a zero gives an empty list.
      val size = parcel.readInt()
      val options = ArrayList<FormFieldOption>(size)
      for (i in 0 until size) {
        val option = FormFieldOption.CREATOR.createFromParcel(parcel)
        options.add(option)
      }
      val s4 = parcel.readString()!!
      // Booleans travel as ints, and any nonzero value reads back as true.
      val required = (parcel.readInt() != 0)
      val isUnique = (parcel.readInt() != 0)
      val group = parcel.readString()!!
      val fieldGroup = parcel.readString()!!

      return FormField(s1, s2, s3, options, s4, required, isUnique, group, fieldGroup)

    }

    override fun newArray(size: Int): Array<FormField?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(field)
    out.writeString(label)
    out.writeString(type)
    out.writeInt(options.size)
    for (option in options) {
      option.writeToParcel(out, flags)
    }
    out.writeString(regex)
    out.writeInt(if (required) 1 else 0)
    out.writeInt(if (isUnique) 1 else 0)
    out.writeString(group)
    out.writeString(fieldGroup)

  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FormField> = FormField.FormFieldCreator()

  }

}
