/*
 * Converts WeltaNexResponse to and from a JSON object with the keys flow, maskedEmail and token,
 * using Moshi adapters for NotificationChannel, String and OAuthTokens. fromJson skips unknown
 * keys and records in a bit mask which keys it read. If all three were read it calls the primary
 * constructor. Otherwise it calls the Kotlin default-arguments constructor, found once by
 * reflection and cached. toJson always writes all three keys.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import app.notify.NotificationChannel

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import pt.bravitra.app.data.local.models.oAuth.OAuthTokens

class WeltaNexResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WeltaNexResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("flow", "maskedEmail", "token")

  private val flowAdapter: JsonAdapter<NotificationChannel> =
      moshi.adapter<NotificationChannel>(NotificationChannel::class.java, emptySet(), "flow")

  private val maskedEmailAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "maskedEmail")

  /**
   * Typed as nullable so that fromJson keeps a JSON null token instead of throwing.
   */
  private val tokenAdapter: JsonAdapter<OAuthTokens?> = moshi.adapter<OAuthTokens?>(OAuthTokens::class.java, emptySet(), "token")

  @Volatile
  private var constructorRef: Constructor<WeltaNexResponse>? = null

  override fun fromJson(reader: JsonReader): WeltaNexResponse {
    var flow: NotificationChannel? = null
    var maskedEmail: String? = null
    var token: OAuthTokens? = null
    // Bits 0, 1 and 2 stand for flow, maskedEmail and token. Each bit is cleared when its key is
    // read, so 0xfffffff8 means all three were present.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          flow = flowAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flow", "flow",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          maskedEmail = maskedEmailAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("maskedEmail", "maskedEmail", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // Unlike flow and maskedEmail, a JSON null is accepted here and still clears bit 2, so
          // an explicit null token counts as present rather than defaulted.
          token = tokenAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties present: call the primary constructor, otherwise let defaults fill the gaps
    if (mask == 0xfffffff8.toInt()) {
      return WeltaNexResponse(
        flow = flow as NotificationChannel,
        maskedEmail = maskedEmail as String,
        token = token
      )
    } else {
      // Example: an object with only flow clears bit 0, giving mask 0xfffffffe. Bits 1 and 2 stay
      // set, so maskedEmail and token take their declared defaults through this constructor.
      val localConstructor: Constructor<WeltaNexResponse> = this.constructorRef ?:
          WeltaNexResponse::class.java.getDeclaredConstructor(NotificationChannel::class.java,
          String::class.java, OAuthTokens::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(flow, maskedEmail, token, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, response: WeltaNexResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("flow")
    flowAdapter.toJson(writer, response.flow)
    writer.name("maskedEmail")
    maskedEmailAdapter.toJson(writer, response.maskedEmail)
    writer.name("token")
    tokenAdapter.toJson(writer, response.token)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("WeltaNexResponse").append(')') }
}
