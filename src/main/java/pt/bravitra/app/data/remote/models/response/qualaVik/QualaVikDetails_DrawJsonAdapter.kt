/*
 * Converts between a JSON draw object and QualaVikDetails.Draw with Moshi, mapping the JSON key
 * "date" onto the dateString property and "hasOccurred" onto itself. fromJson reads the keys in
 * any order, skips unknown ones, and builds the object only after the whole JSON object is read.
 * toJson writes both keys back in a fixed order.
 */
package pt.bravitra.app.data.remote.models.response.qualaVik

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QualaVikDetails_DrawJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QualaVikDetails.Draw>() {
  /**
   * selectName returns the position of a key in this list, so the when branches in fromJson depend
   * on "date" staying at 0 and "hasOccurred" at 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "hasOccurred")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dateString")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasOccurred")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("QualaVikDetails.Draw").append(')') }

  override fun fromJson(reader: JsonReader): QualaVikDetails.Draw {
    var dateString: String? = null
    var hasOccurred: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while an absent key is only caught after
        // endObject; a repeated key overwrites the earlier value.
        0 -> dateString = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dateString", "date", reader)
        1 -> hasOccurred = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasOccurred", "hasOccurred", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QualaVikDetails.Draw(
        dateString = dateString ?: throw Util.missingProperty("dateString", "date", reader),
        hasOccurred = hasOccurred ?: throw Util.missingProperty("hasOccurred", "hasOccurred",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QualaVikDetails.Draw?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value_.dateString)
    writer.name("hasOccurred")
    booleanAdapter.toJson(writer, value_.hasOccurred)
    writer.endObject()
  }
}
