/*
 * Converts GarriLiaIsRegistered to and from a JSON object with the single required key
 * isRegistered. The class has no default for it, so a missing key makes fromJson fail instead of
 * building an object, and unknown keys are skipped.
 */
package pt.bravitra.app.data.remote.models.response.garriLia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GarriLiaIsRegisteredJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GarriLiaIsRegistered>() {

  private val options: JsonReader.Options = JsonReader.Options.of("isRegistered")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isRegistered")

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("GarriLiaIsRegistered").append(')')
  }

  override fun fromJson(reader: JsonReader): GarriLiaIsRegistered {
    // Stays null until the key is read, so a null after the loop means the key never appeared.
    var isRegistered0: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isRegistered0 = booleanAdapter.fromJson(reader)
          if (isRegistered0 == null) {
            throw Util.unexpectedNull("isRegistered", "isRegistered", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys other than isRegistered are consumed together with their values and ignored, so
          // extra fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws a missing-property error; a key present with a null value was already
    // rejected inside the loop.
    return GarriLiaIsRegistered(
        isRegistered = isRegistered0 ?: throw Util.missingProperty("isRegistered", "isRegistered", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GarriLiaIsRegistered?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isRegistered")
    booleanAdapter.toJson(writer, value_.isRegistered)
    writer.endObject()
  }
}
