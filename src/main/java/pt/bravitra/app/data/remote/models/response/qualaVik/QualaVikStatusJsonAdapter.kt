/*
 * Maps a JSON object with a "currentPoints" number to QualaVikStatus and back. fromJson looks only
 * for that key, ignores all others, and throws if it is absent or null. toJson writes an object
 * holding just that key and rejects a null value.
 */
package pt.bravitra.app.data.remote.models.response.qualaVik

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QualaVikStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QualaVikStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currentPoints")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "currentPoints")

  /**
   * 43 = 21 for "GeneratedJsonAdapter(" + 21 for "QualaVikStatus" + 1 for ")".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("QualaVikStatus").append(')') }

  override fun fromJson(reader: JsonReader): QualaVikStatus {
    var currentPoints: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // With {"currentPoints": 120, "level": 3}, this stores 120 and the -1 branch skips
        // "level"; if the key repeats, the last value wins.
        0 -> currentPoints = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPoints",
            "currentPoints", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QualaVikStatus(
        currentPoints = currentPoints ?: throw Util.missingProperty("currentPoints",
            "currentPoints", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QualaVikStatus?) {
    // A nullable QualaVikStatus must go through nullSafe(), which writes JSON null itself.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentPoints")
    intAdapter.toJson(writer, value_.currentPoints)
    writer.endObject()
  }
}
