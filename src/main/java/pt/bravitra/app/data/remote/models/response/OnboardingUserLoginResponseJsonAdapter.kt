/*
 * Converts OnboardingUserLoginResponse to and from a JSON object with the keys profile and token,
 * handing each value to the Moshi adapter for its type. fromJson records in a bit mask which keys
 * it read. It then calls either the primary constructor or Kotlin's default-arguments constructor,
 * whose reflective handle is looked up once and cached. toJson always writes both keys.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import pt.bravitra.app.data.local.models.oAuth.OAuthTokens
import pt.bravitra.app.data.remote.models.user.User

class OnboardingUserLoginResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OnboardingUserLoginResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("profile", "token")

  private val profileAdapter: JsonAdapter<User> = moshi.adapter<User>(User::class.java,
      emptySet(), "profile")

  private val tokenAdapter: JsonAdapter<OAuthTokens> =
      moshi.adapter<OAuthTokens>(OAuthTokens::class.java, emptySet(), "token")

  @Volatile
  private var constructorRef: Constructor<OnboardingUserLoginResponse>? = null

  override fun fromJson(reader: JsonReader): OnboardingUserLoginResponse {
    var profile: User? = null
    var token: OAuthTokens? = null
    // Every bit starts set. Reading profile clears bit 0 and reading token clears bit 1, so any
    // bit still set marks a property left to its default.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for profile throws here instead of falling back to User().
          profile = profileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile",
              "profile", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          token = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties present: call the primary constructor, otherwise let defaults fill the gaps
    if (mask == 0xfffffffc.toInt()) {
      return OnboardingUserLoginResponse(
        profile = profile as User,
        token = token as OAuthTokens
      )
    } else {
      // Example: JSON with only token clears just bit 1, giving mask 0xfffffffd. Bit 0 stays set,
      // so this constructor uses User() for profile and keeps the parsed token.
      val localConstructor: Constructor<OnboardingUserLoginResponse> = this.constructorRef ?:
          OnboardingUserLoginResponse::class.java.getDeclaredConstructor(User::class.java,
          OAuthTokens::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(profile, token, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, response: OnboardingUserLoginResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile")
    profileAdapter.toJson(writer, response.profile)
    writer.name("token")
    tokenAdapter.toJson(writer, response.token)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("OnboardingUserLoginResponse").append(')') }
}
