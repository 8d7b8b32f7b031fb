/*
 * Holds four on/off communication flags, notifications, onlinePublicity, sms and email, and moves
 * them between Android components as a Parcelable. writeToParcel stores each flag as an int, 1 for
 * true and 0 for false, and createFromParcel reads four ints back in the same order, so the two
 * methods must change together. The companion also builds presets in which every flag has the same
 * value.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunicationPreferences(
    val notifications: Boolean,
    val onlinePublicity: Boolean,
    val sms: Boolean,
    val email: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(
            if (notifications) {
                1
            } else {
                0
            }
        )
        dest.writeInt(
            if (onlinePublicity) {
                1
            } else {
                0
            }
        )
        dest.writeInt(
            if (sms) {
                1
            } else {
                0
            }
        )
        dest.writeInt(
            if (email) {
                1
            } else {
                0
            }
        )
    }

    class CommunicationPreferencesCreator : Parcelable.Creator<CommunicationPreferences> {
        /**
         * Any nonzero int reads as true, so the 1 and 0 written above round-trip. Reading in an
         * order different from writeToParcel would move values between flags, for example sms into
         * onlinePublicity.
         */
        override fun createFromParcel(parcel: Parcel): CommunicationPreferences = CommunicationPreferences(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<CommunicationPreferences?> = arrayOfNulls(size)
    }

    companion object CommunicationPreferencesCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunicationPreferences> = CommunicationPreferencesCreator()

        /**
         * of(true) sets all four flags to true and of(false) sets all four to false, so no mixed
         * set comes from here.
         */
        fun of(
            allEnabled: Boolean
        ): CommunicationPreferences = if (allEnabled) {
            allTrue()
        } else {
            allFalse()
        }

        private fun allFalse(): CommunicationPreferences = CommunicationPreferences(
            notifications = false,
            onlinePublicity = false,
            sms = false,
            email = false
        )

        private fun allTrue(): CommunicationPreferences = CommunicationPreferences(
            notifications = true,
            onlinePublicity = true,
            sms = true,
            email = true
        )
    }
}
