/*
 * Holds an OAuth access token, its refresh token, the token's lifetime in seconds and an absolute
 * expiry time in epoch milliseconds. The tokens can be stored as JSON or passed as a Parcelable.
 */
package pt.bravitra.app.data.local.models.oAuth

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OAuthTokens(
  val accessToken: String = "",
  val refreshToken: String = "",
  val expiresIn: Long = 0L,
  val accessTokenTtlInMillis: Long = System.currentTimeMillis() + ((expiresIn - 300) *
      1000),
) : Parcelable {
  fun isExpired(): Boolean = System.currentTimeMillis() > accessTokenTtlInMillis

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(accessToken)
      writeString(refreshToken)
      writeLong(expiresIn)
      // The stored deadline is written, and createFromParcel passes it back, so it is not
      // recomputed from the time of reading.
      writeLong(accessTokenTtlInMillis)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OAuthTokens> = OAuthTokensCreator()
  }

  class OAuthTokensCreator : Parcelable.Creator<OAuthTokens> {
    override fun createFromParcel(parcel: Parcel): OAuthTokens {
      with(parcel) {
        return OAuthTokens(
          readString()!!,
          readString()!!,
          readLong(),
          readLong(),
        )
      }
    }

    override fun newArray(size: Int): Array<OAuthTokens?> {
      return arrayOfNulls(size)
    }
  }
}
