/*
 * Wraps an optional AuthenticationResponse for JSON parsing and parceling. In the parcel, a
 * leading int flag marks whether a token follows: 0 means null with nothing more written, and 1
 * means the token's own fields come next.
 */
package pt.bravitra.app.data.remote.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenResponse(
    val token: AuthenticationResponse? = null,
) : Parcelable {
    class ParcelCreator : Parcelable.Creator<TokenResponse> {
        override fun createFromParcel(parcel: Parcel): TokenResponse =
            TokenResponse(
                token =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        AuthenticationResponse.CREATOR.createFromParcel(
                            parcel,
                        )
                    },
            )

        override fun newArray(size: Int): Array<TokenResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Because token is a val, the null check smart-casts it, so no !! is needed in the else
        // branch.
        if (token == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            token.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenResponse> = ParcelCreator()
    }
}
