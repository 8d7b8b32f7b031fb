/*
 * Reads and writes QualaVikDetails.TicketValue as a JSON object with numeric "amount" and "points"
 * keys, through Moshi's Float and Int adapters. fromJson fills nullable locals while walking the
 * keys and requires both before calling the constructor, so a partial object is never returned.
 * toJson always writes amount before points.
 */
package pt.bravitra.app.data.remote.models.response.qualaVik

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QualaVikDetails_TicketValueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QualaVikDetails.TicketValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "points")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "amount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "points")

  /**
   * 56 = 21 for "GeneratedJsonAdapter(" + 34 for "QualaVikDetails.TicketValue" + 1 for ")".
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("QualaVikDetails.TicketValue").append(')') }

  override fun fromJson(reader: JsonReader): QualaVikDetails.TicketValue {
    var amount: Float? = null
    var points: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order given to options: 0 is "amount" and 1 is "points".
      when (reader.selectName(options)) {
        // For input {"amount": 2.5, "points": 10, "x": 1}, this branch stores 2.5 and the points
        // branch stores 10; "x" falls to -1 and is skipped.
        0 -> amount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        1 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key is missing from the object, this throws, naming both the property and the JSON
    // key.
    return QualaVikDetails.TicketValue(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        points = points ?: throw Util.missingProperty("points", "points", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QualaVikDetails.TicketValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    floatAdapter.toJson(writer, value_.amount)
    writer.name("points")
    intAdapter.toJson(writer, value_.points)
    writer.endObject()
  }
}
