/*
 * Carries the login flow channel, a masked email and optional OAuth tokens. A Moshi adapter builds
 * it from JSON, and it travels between Android components as a Parcelable. The parcel layout is
 * the flow enum name, then the email, then an int flag, with the tokens following only when the
 * flag is 1.
 */
package pt.bravitra.app.data.remote.models.response

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import app.notify.NotificationChannel

import pt.bravitra.app.data.local.models.oAuth.OAuthTokens

@JsonClass(generateAdapter = true)
data class WeltaNexResponse(
    val flow: NotificationChannel = NotificationChannel.UNDEFINED,
    val maskedEmail: String = "",
    val token: OAuthTokens? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeltaNexResponse> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(flow.name)
        out.writeString(maskedEmail)
        // The 0/1 flag tells the reader whether token data follows. Without it, a null token could
        // not be told apart from the bytes that come after it.
        if (token == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            token.writeToParcel(out, flags)
        }
    }

    class ParcelCreator : Parcelable.Creator<WeltaNexResponse> {
        override fun createFromParcel(parcel: Parcel): WeltaNexResponse {
            return WeltaNexResponse(
                NotificationChannel.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else OAuthTokens.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<WeltaNexResponse?>(size)
    }
}
