/*
 * Holds eight notification preference flags as a JSON request body that can also travel in a
 * Parcel. writeToParcel stores each flag as an int, 1 or 0, and CREATOR's createFromParcel reads
 * them back in the same order, so the two lists must stay aligned. The Presets companion builds
 * all-on or all-off instances.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppNotifications(
    val personalized: Boolean,
    val onlinePublicity: Boolean,
    val flyers: Boolean,
    val clubs: Boolean,
    val shoppingList: Boolean,
    val orders: Boolean,
    val sms: Boolean,
    val email: Boolean,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The field order here is the Parcel format. Adding, removing or reordering a flag needs the
     * same change in createFromParcel, or values land in the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (personalized) 1 else 0)
        out.writeInt(if (onlinePublicity) 1 else 0)
        out.writeInt(if (flyers) 1 else 0)
        out.writeInt(if (clubs) 1 else 0)
        out.writeInt(if (shoppingList) 1 else 0)
        out.writeInt(if (orders) 1 else 0)
        out.writeInt(if (sms) 1 else 0)
        out.writeInt(if (email) 1 else 0)
    }

    companion object Presets {

        /**
         * Create an [AppNotifications] object turning on either all of the flags or none.
         */
        fun fromFlag(flag: Boolean) = if (flag) all() else none()

        /**
         * Create an [AppNotifications] object turning on all of the flags.
         */
        fun all() = AppNotifications(
            personalized = true,
            onlinePublicity = true,
            flyers = true,
            clubs = true,
            shoppingList = true,
            orders = true,
            sms = true,
            email = true,
        )

        /**
         * Create an [AppNotifications] object turning off all of the flags.
         */
        fun none() = AppNotifications(
            personalized = false,
            onlinePublicity = false,
            flyers = false,
            clubs = false,
            shoppingList = false,
            orders = false,
            sms = false,
            email = false,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<AppNotifications> = object : Parcelable.Creator<AppNotifications> {
            // Any nonzero int reads as true, so a written 1 becomes true and a written 0 becomes
            // false.
            override fun createFromParcel(parcel: Parcel) = AppNotifications(
                personalized = parcel.readInt() != 0,
                onlinePublicity = parcel.readInt() != 0,
                flyers = parcel.readInt() != 0,
                clubs = parcel.readInt() != 0,
                shoppingList = parcel.readInt() != 0,
                orders = parcel.readInt() != 0,
                sms = parcel.readInt() != 0,
                email = parcel.readInt() != 0,
            )

            // The array starts with every slot null, as newArray of any Creator returns.
            override fun newArray(size: Int) = arrayOfNulls<AppNotifications>(size)
        }
    }

}
