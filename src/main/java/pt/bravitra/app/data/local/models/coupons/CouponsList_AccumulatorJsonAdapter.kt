/*
 * Reads and writes CouponsList.Accumulator as a JSON object whose "isVisible" and "currentPoints"
 * keys are both required, using primitive Boolean and Float adapters. This adapter has no mask and
 * no reflective constructor, so a missing key fails the parse instead of falling back to a
 * default.
 */
package pt.bravitra.app.data.local.models.coupons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CouponsList_AccumulatorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponsList.Accumulator>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isVisible", "currentPoints")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isVisible")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "currentPoints")

  /**
   * 45 is the length of "GeneratedJsonAdapter(CouponsList.Accumulator)".
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CouponsList.Accumulator").append(')') }

  override fun fromJson(reader: JsonReader): CouponsList.Accumulator {
    var isVisible: Boolean? = null
    var currentPoints: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull; a key that never appears fails
        // after the loop with missingProperty instead.
        0 -> isVisible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVisible",
            "isVisible", reader)
        1 -> currentPoints = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "currentPoints", "currentPoints", reader)
        -1 -> {
          // Unrecognized keys are skipped; if a key appears twice, the last value is kept.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"isVisible": true} on its own throws missingProperty for currentPoints.
    return CouponsList.Accumulator(
        isVisible = isVisible ?: throw Util.missingProperty("isVisible", "isVisible", reader),
        currentPoints = currentPoints ?: throw Util.missingProperty("currentPoints",
            "currentPoints", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CouponsList.Accumulator?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isVisible")
    booleanAdapter.toJson(writer, value_.isVisible)
    writer.name("currentPoints")
    floatAdapter.toJson(writer, value_.currentPoints)
    writer.endObject()
  }
}
