/*
 * Reads and writes StoreDefaultRequest as a JSON object with one required key "id", and hands the
 * number itself to Moshi's Int adapter.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StoreDefaultRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoreDefaultRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Capacity 41 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 19 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("StoreDefaultRequest").append(')') }

  /**
   * The id key may appear in any position, and if it appears twice the later value wins. A JSON
   * null throws unexpectedNull, and an object without the key throws missingProperty after
   * endObject.
   */
  public override fun fromJson(reader: JsonReader): StoreDefaultRequest {
    var id: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StoreDefaultRequest(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  /**
   * Accepts only non-null input; callers that need nulls wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: StoreDefaultRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
