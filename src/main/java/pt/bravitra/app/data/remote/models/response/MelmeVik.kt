/*
 * Holds an email, phone number, card number and registered flag, parceled in field order. The flag
 * is stored as 1 or 0 and read back as true for any non-zero int.
 */
package pt.bravitra.app.data.remote.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelmeVik(
    val email: String = "",
    val phoneNumber: String = "",
    val cardNumber: String = "",
    val registered: Boolean = false,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(phoneNumber)
        dest.writeString(cardNumber)
        dest.writeInt(if (registered) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MelmeVik> {
        /**
         * Reads must follow writeToParcel's order: three strings, then the flag.
         */
        override fun createFromParcel(parcel: Parcel) = MelmeVik(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<MelmeVik?>(size)
    }
}
