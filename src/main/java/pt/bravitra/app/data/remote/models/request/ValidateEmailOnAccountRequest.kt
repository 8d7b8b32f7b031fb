/*
 * A request body holding one email string, encoded to JSON by
 * ValidateEmailOnAccountRequestJsonAdapter and passed between Android components as a Parcelable.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateEmailOnAccountRequest(
    val email: String
) : Parcelable {
    /**
     * Returns zero because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
    }

    /**
     * Reads back the single string that writeToParcel wrote. The !! throws NullPointerException if
     * that slot held null.
     */
    class ValidateEmailOnAccountRequestCreator : Parcelable.Creator<ValidateEmailOnAccountRequest> {
        override fun createFromParcel(parcel: Parcel): ValidateEmailOnAccountRequest {
            val email = parcel.readString()!!
            return ValidateEmailOnAccountRequest(email)
        }

        override fun newArray(size: Int): Array<ValidateEmailOnAccountRequest?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidateEmailOnAccountRequest> = ValidateEmailOnAccountRequestCreator()
    }
}
