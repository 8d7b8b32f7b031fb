/*
 * Converts TakeAwayOrderCancellationRequest to and from a JSON object whose single required key
 * "number" holds a string.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TakeAwayOrderCancellationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TakeAwayOrderCancellationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("number")

  private val numberAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "number")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("TakeAwayOrderCancellationRequest").append(')') }

  /**
   * Loops over every key of the object. "number" is decoded by numberAdapter, and any other key
   * has its name and value skipped so the reader stays aligned. endObject is called before the
   * result is built.
   */
  public override fun fromJson(reader: JsonReader): TakeAwayOrderCancellationRequest {
    var number: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for number throws here instead of reaching the non-null property. A
          // missing key is caught separately after the loop by missingProperty.
          number = numberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TakeAwayOrderCancellationRequest(
        number = number ?: throw Util.missingProperty("number", "number", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TakeAwayOrderCancellationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    numberAdapter.toJson(writer, value_.number)
    writer.endObject()
  }
}
