/*
 * Converts JalneVelRedeemRequest to and from JSON with Moshi, mapping ompdCardId to the ompdCard
 * key. fromJson matches keys against the options table by index, so the order of names in options
 * must match the when branches. toJson writes the same two keys in that order.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JalneVelRedeemRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JalneVelRedeemRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("segmentCode", "ompdCard")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "segmentCode")

  override fun fromJson(reader: JsonReader): JalneVelRedeemRequest {
    var segmentCode: String? = null
    var ompdCardId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 or 1 by position in options, or -1 for any other key.
      when (reader.selectName(options)) {
        // A JSON null is rejected here, while an absent key is caught only after the object has
        // been read.
        0 -> segmentCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("segmentCode", "segmentCode", reader)
        1 -> ompdCardId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ompdCardId", "ompdCard", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats, the last value read is kept.
    return JalneVelRedeemRequest(
        segmentCode = segmentCode ?: throw Util.missingProperty("segmentCode", "segmentCode",
            reader),
        ompdCardId = ompdCardId ?: throw Util.missingProperty("ompdCardId", "ompdCard", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: JalneVelRedeemRequest?) {
    // Null values are refused; wrapping this adapter with nullSafe lets them through.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segmentCode")
    stringAdapter.toJson(writer, value.segmentCode)
    writer.name("ompdCard")
    stringAdapter.toJson(writer, value.ompdCardId)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("JalneVelRedeemRequest").append(')') }
}
