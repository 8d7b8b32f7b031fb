/*
 * Converts Consent to and from a JSON object with five string keys, reading and writing each
 * through one shared String adapter. The JSON key "type" maps to the typeString property, while
 * the other keys match their property names. fromJson clears bit i of mask when the key at options
 * index i is read. The direct constructor is used only when all five keys were seen; otherwise the
 * mask goes to a cached reflected constructor that fills in defaults for the rest.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ConsentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Consent>() {

  /**
   * Order matters: each name's position here is the index matched in fromJson and the mask bit it
   * clears.
   */
  private val options: JsonReader.Options =
        JsonReader.Options.of("version", "type", "privacyUrl", "termsOfUseUrl", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, emptySet(),
    "version"
  )

  @Volatile
  private var constructorRef: Constructor<Consent>? = null

  override fun toJson(writer: JsonWriter, value: Consent?) {
    writeValue(writer, value)
  }

  override fun fromJson(reader: JsonReader): Consent {
    var version: String? = null
    var type: String? = null
    var privacyUrl: String? = null
    var termsOfUseUrl: String? = null
    var title: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "version", "version", reader
          )
          mask = mask and 0xfffffffe.toInt() // mark version as read
        }
        1 -> {
          // A JSON null here throws a JsonDataException naming both the property typeString and
          // the JSON key type.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "typeString", "type",
            reader
          )
          mask = mask and 0xfffffffd.toInt() // mark type as read
        }
        2 -> {
          privacyUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privacyUrl", "privacyUrl", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          termsOfUseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termsOfUseUrl", "termsOfUseUrl", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -32 has bits 0 to 4 cleared, so all five keys were read. If only "title" is missing, bit 4
    // stays set and the mask is -16, so the reflected constructor is used instead.
    return if (mask == -32) {
      Consent(version = version as String, typeString = type as String, privacyUrl = privacyUrl as String, termsOfUseUrl = termsOfUseUrl as String, title = title as String)
    } else {
      val localConstructor: Constructor<Consent> = constructorRef
          ?: Consent::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      // The constructor takes the five values, the mask and a trailing null for the marker
      // parameter; unread values are still null here.
      localConstructor.newInstance(version,
          type, privacyUrl, termsOfUseUrl, title, mask, null)
    }
  }

  /**
   * Capacity 29 is the exact length of "GeneratedJsonAdapter(Consent)".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Consent").append(')')
    }

  /**
   * Writes all five keys in a fixed order, with "type" taken from typeString; a null consent is
   * rejected rather than written as JSON null.
   */
  fun writeValue(writer: JsonWriter, consent: Consent?) {
    if (consent == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    stringAdapter.toJson(writer, consent.version)
    writer.name("type")
    stringAdapter.toJson(writer, consent.typeString)

    writer.name("privacyUrl")
    stringAdapter.toJson(writer, consent.privacyUrl)

    writer.name("termsOfUseUrl")
    stringAdapter.toJson(writer, consent.termsOfUseUrl)

    writer.name("title")
    stringAdapter.toJson(writer, consent.title)

    writer.endObject()
  }
}
