/*
 * Maps OAuthTokens to JSON, using the snake_case keys access_token, refresh_token and expires_in
 * plus the camelCase key accessTokenTtlInMillis. fromJson records in a four-bit mask which keys it
 * read. If all four are present it builds the object directly; otherwise it calls the reflective
 * defaults constructor, so the missing values take their declared defaults. toJson writes the
 * expiry under the same key it reads, so a round trip keeps the stored deadline.
 */
package pt.bravitra.app.data.local.models.oAuth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OAuthTokensJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OAuthTokens>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token",
      "expires_in", "accessTokenTtlInMillis")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  /**
   * This one Long adapter serves both expires_in and accessTokenTtlInMillis.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "expiresIn")

  @Volatile
  private var constructorRef: Constructor<OAuthTokens>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("OAuthTokens").append(')')
    }

  override fun fromJson(reader: JsonReader): OAuthTokens {
    var accessToken: String? = null
    var refreshToken: String? = null
    // Zero is only a placeholder here: when a key is missing, its mask bit stays set and the
    // defaults constructor computes that value instead.
    var expiresIn: Long = 0L
    var accessTokenTtlInMillis: Long = 0L
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // access_token
          accessToken = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("accessToken", "access_token", reader)
          mask0 = mask0 and 0x0000001.inv()
        }
        1 -> {
          // refresh_token
          refreshToken = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("refreshToken", "refresh_token", reader)
          mask0 = mask0 and 0x0000002.inv()
        }
        2 -> {
          // expires_in
          expiresIn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn",
              "expires_in", reader)
          mask0 = mask0 and 0x0000004.inv()
        }
        3 -> {
          // accessTokenTtlInMillis
          accessTokenTtlInMillis = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("accessTokenTtlInMillis", "accessTokenTtlInMillis", reader)
          mask0 = mask0 and 0x0000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 means all four low bits are cleared. A response with only access_token, refresh_token
    // and expires_in leaves bit 3 set, which gives -8, so the reflective path runs and the expiry
    // is derived at parse time.
    if (mask0 == -16) {
      // All parameters with defaults are set, invoke the constructor directly
      return OAuthTokens(
          accessToken = accessToken!!,
          refreshToken = refreshToken!!,
          expiresIn = expiresIn,
          accessTokenTtlInMillis = accessTokenTtlInMillis
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    return (this.constructorRef ?: OAuthTokens::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }).newInstance(accessToken, refreshToken, expiresIn,
        accessTokenTtlInMillis, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: OAuthTokens?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("expires_in")
    longAdapter.toJson(writer, value_.expiresIn)
    writer.name("accessTokenTtlInMillis")
    longAdapter.toJson(writer, value_.accessTokenTtlInMillis)
    writer.endObject()
  }
}
