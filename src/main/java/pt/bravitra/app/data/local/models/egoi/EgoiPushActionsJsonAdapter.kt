/*
 * Converts EgoiPushActions to and from a JSON object with "type" and "url", both through one
 * String adapter. The keys may come in any order or be missing. A bit mask records which ones
 * arrived, and the missing ones are left to the class defaults through a constructor found by
 * reflection and cached. Explicit nulls are rejected, and toJson always writes both keys.
 */
package pt.bravitra.app.data.local.models.egoi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class EgoiPushActionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EgoiPushActions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * This is filled on the first parse that lacks a key; parses that have both keys never use
   * reflection.
   */
  @Volatile
  private var cachedConstructor: Constructor<EgoiPushActions>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("EgoiPushActions").append(')') }

  override fun fromJson(reader: JsonReader): EgoiPushActions {
    var type: String? = null
    var url: String? = null
    // Each set bit marks a property not read yet; the default-arguments constructor fills those in
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
              reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown keys and their values are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared. Example: {"url": "x"} leaves the mask at -1 & ~2 = -3,
    // so the reflective constructor gets type as null with bit 0 set, and type takes its default
    // of an empty string.
    return if (mask0 == -4) {
      EgoiPushActions(
        type = type!!,
        url = url!!
      )
    } else {
      // The signature is the two Strings, the Int mask and the marker class; if it does not match
      // exactly, getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<EgoiPushActions> = cachedConstructor ?:
          EgoiPushActions::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor =
          it }
      localConstructor.newInstance(
          type,
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EgoiPushActions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
