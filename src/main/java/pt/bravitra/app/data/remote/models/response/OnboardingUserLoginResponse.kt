/*
 * Holds the user profile and OAuth tokens from the onboarding login. A Moshi adapter builds it
 * from JSON, and it travels between Android components as a Parcelable. writeToParcel and
 * ParcelCreator must handle the two fields in the same order: profile first, then token.
 */
package pt.bravitra.app.data.remote.models.response

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import pt.bravitra.app.data.local.models.oAuth.OAuthTokens
import pt.bravitra.app.data.remote.models.user.User

@JsonClass(generateAdapter = true)
data class OnboardingUserLoginResponse(
    val profile: User = User(),
    val token: OAuthTokens = OAuthTokens(),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingUserLoginResponse> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        profile.writeToParcel(out, flags)
        token.writeToParcel(out, flags)
    }

    class ParcelCreator : Parcelable.Creator<OnboardingUserLoginResponse> {
        /**
         * Reads the parcel in the same order writeToParcel wrote it: the User data first, then the
         * OAuthTokens.
         */
        override fun createFromParcel(parcel: Parcel): OnboardingUserLoginResponse {
            return OnboardingUserLoginResponse(
                User.CREATOR.createFromParcel(parcel),
                OAuthTokens.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OnboardingUserLoginResponse?>(size)
    }
}
