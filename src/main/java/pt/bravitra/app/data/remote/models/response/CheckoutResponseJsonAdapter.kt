/*
 * Converts CheckoutResponse to and from a JSON object whose single key "redirectUrl" maps to the
 * url property. fromJson walks the object's names through options, reads the value with
 * stringAdapter and records in mask which parameters were seen. If all were seen it calls the
 * constructor directly; otherwise it goes through a cached reflected constructor that takes the
 * mask. toJson hands off to writeValue, which writes the one key.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes [CheckoutResponse]; its url is named "redirectUrl" in JSON.
 */
internal class CheckoutResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckoutResponse>() {

  /**
   * For "redirectUrl", selectName returns index 0 of these options; any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("redirectUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, emptySet(),
    "url"
  )

  @Volatile
  private var constructorRef: Constructor<CheckoutResponse>? = null

  override fun toJson(writer: JsonWriter, value: CheckoutResponse?) {
    writeValue(writer, value)
  }

  override fun fromJson(reader: JsonReader): CheckoutResponse {
    var url: String? = null
    // A set bit means that parameter was not read. Starting from -1 every bit is set, and clearing
    // bit 0 after reading url gives -2.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "url", "redirectUrl",
            reader
          )
          mask = mask and 0xfffffffe.toInt() // mark url as read
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (mask == -2) {
      return CheckoutResponse(url = url as String)
    } else {
      val localConstructor: Constructor<CheckoutResponse> = constructorRef
          ?: CheckoutResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      return localConstructor.newInstance(url,
          mask,
          null)
    }
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CheckoutResponse").append(')')
    }

  fun writeValue(writer: JsonWriter, response: CheckoutResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("redirectUrl")
    stringAdapter.toJson(writer, response.url)
    writer.endObject()
  }
}
