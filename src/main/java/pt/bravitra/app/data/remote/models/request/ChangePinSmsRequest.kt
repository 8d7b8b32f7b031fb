/*
 * Carries one password string as a Parcelable data class whose JSON form is handled by
 * ChangePinSmsRequestJsonAdapter.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePinSmsRequest(
    val password: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(password)
    }

    class ChangePinSmsRequestCreator : Parcelable.Creator<ChangePinSmsRequest> {
        /**
         * Reads back the one string written by writeToParcel, and a null in the parcel throws at
         * the !! check instead of building a request with no password.
         */
        override fun createFromParcel(parcel: Parcel): ChangePinSmsRequest = ChangePinSmsRequest(parcel.readString()!!)

        override fun newArray(size: Int): Array<ChangePinSmsRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangePinSmsRequest> = ChangePinSmsRequestCreator()
    }
}
