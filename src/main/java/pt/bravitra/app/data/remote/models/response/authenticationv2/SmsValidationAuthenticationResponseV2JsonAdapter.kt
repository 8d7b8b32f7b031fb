/*
 * Converts SmsValidationAuthenticationResponseV2 to and from a JSON object with the keys "token",
 * "pmCardsResponse" and "profile" using Moshi. When reading, each key is matched by its position
 * in options and parsed by that field's adapter, and a bit is cleared in a mask for each field
 * read. If any field is missing, the object is built through a reflective constructor that takes
 * the mask, and that constructor is cached after the first lookup.
 */
package pt.bravitra.app.data.remote.models.response.authenticationv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pt.bravitra.app.data.remote.models.user.User

class SmsValidationAuthenticationResponseV2JsonAdapter(
  moshi: Moshi
) : JsonAdapter<SmsValidationAuthenticationResponseV2>() {
  /**
   * The order of these names sets the indices 0, 1 and 2 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "pmCardsResponse",
      "profile")

  private val tokenAdapter: JsonAdapter<AuthenticationResponseToken> =
      moshi.adapter(AuthenticationResponseToken::class.java, emptySet<Annotation>(), "token")

  private val pmCardsResponseAdapter: JsonAdapter<PmCardsResponse> =
      moshi.adapter(PmCardsResponse::class.java, emptySet<Annotation>(), "pmCardsResponse")

  /**
   * The JSON key "profile" fills the property user. The string "user" only names the field in this
   * adapter's error messages.
   */
  private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet<Annotation>(),
      "user")

  @Volatile
  private var constructorRef: Constructor<SmsValidationAuthenticationResponseV2>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "SmsValidationAuthenticationResponseV2" + ")"

  override fun fromJson(reader: JsonReader): SmsValidationAuthenticationResponseV2 {
    var token: AuthenticationResponseToken? = null
    var pmCardsResponse: PmCardsResponse? = null
    var user: User? = null
    // Starts with every bit set. Bits 0, 1 and 2 are cleared when token, pmCardsResponse and
    // profile are read. With all three read, -1 and ~1 and ~2 and ~4 gives -8.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with a JSON null throws here instead of falling back to a
          // default.
          token = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          pmCardsResponse = pmCardsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pmCardsResponse", "pmCardsResponse", reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "profile",
              reader)
          mask0 = mask0 and (4.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 means all three fields were read, so the plain constructor can be called without
    // reflection.
    if (mask0 == -8) {
      return SmsValidationAuthenticationResponseV2(
        token = token!!,
        pmCardsResponse = pmCardsResponse!!,
        user = user!!
      )
    }
    val localConstructor = constructorRef
    // Two threads may both look up the constructor, but either result works. @Volatile makes the
    // stored reference visible to other threads.
    val constructor = if (localConstructor == null) {
      val newConstructor = SmsValidationAuthenticationResponseV2::class.java.getDeclaredConstructor(AuthenticationResponseToken::class.java, PmCardsResponse::class.java, User::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = newConstructor
      newConstructor
    } else {
      localConstructor
    }
    // Each missing field is passed as null and its mask bit stays set, so the class's default
    // fills it. For example, with no "token" the mask is -7.
    return constructor.newInstance(
          token,
          pmCardsResponse,
          user,
          mask0,
          /* DefaultConstructorMarker */ null
        )
  }

  override fun toJson(writer: JsonWriter, value_: SmsValidationAuthenticationResponseV2?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    tokenAdapter.toJson(writer, value_.token)
    writer.name("pmCardsResponse")
    pmCardsResponseAdapter.toJson(writer, value_.pmCardsResponse)
    // The user property is written under "profile", the same key fromJson reads.
    writer.name("profile")
    userAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
