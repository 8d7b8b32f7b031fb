/*
 * Converts a JSON object with "type" and "version" strings to ConsentUserVersion and back, storing
 * "type" in typeString. Both keys may come in any order, are read through one shared String
 * adapter, and are mandatory. An explicit null fails as soon as it is read, a missing key fails
 * after the object closes, and unknown keys are skipped.
 */
package pt.bravitra.app.data.remote.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentUserVersionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConsentUserVersion>() {
  /**
   * selectName returns a key's position in this list, so the list must stay aligned with the 0 and
   * 1 branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "typeString")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ConsentUserVersion").append(')') }

  override fun fromJson(reader: JsonReader): ConsentUserVersion {
    var typeString: String? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> typeString = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("typeString", "type", reader)
        1 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConsentUserVersion(
        typeString = typeString ?: throw Util.missingProperty("typeString", "type", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  /**
   * Writes type before version; a null value throws unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ConsentUserVersion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.typeString)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
