/*
 * Holds an email, password and token as a Parcelable data class, so Android can pass it between
 * components, while its JSON form is handled by ChangePinRequestJsonAdapter.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePinRequest(
    val email: String,
    val password: String,
    val token: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(password)
        dest.writeString(token)
    }

    class ChangePinRequestCreator : Parcelable.Creator<ChangePinRequest> {
        /**
         * Reads the three strings in the same order writeToParcel wrote them, and a null string in
         * the parcel throws at the !! check.
         */
        override fun createFromParcel(parcel: Parcel): ChangePinRequest = ChangePinRequest(parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<ChangePinRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangePinRequest> = ChangePinRequestCreator()
    }
}
