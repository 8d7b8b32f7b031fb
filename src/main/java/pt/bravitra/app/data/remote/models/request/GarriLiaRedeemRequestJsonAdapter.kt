/*
 * Maps GarriLiaRedeemRequest to a JSON object whose key is position, while the Kotlin property is
 * named stepId. fromJson reads names in any order, keeps the last position value and skips unknown
 * names. It builds the object after the closing brace, and toJson writes the one key back.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GarriLiaRedeemRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GarriLiaRedeemRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("position")
    private val stepIdAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "stepId")

    override fun toString(): String = "GeneratedJsonAdapter(GarriLiaRedeemRequest)"

    override fun fromJson(reader: JsonReader): GarriLiaRedeemRequest {
        var stepId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both stepId and position, so a failure can be traced from either
                // side; a JSON null throws rather than becoming 0.
                0 -> stepId = stepIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stepId",
                  "position", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without position throws missingProperty instead of yielding a zero step.
        return GarriLiaRedeemRequest(stepId ?: throw Util.missingProperty("stepId", "position",
          reader))
    }

    override fun toJson(writer: JsonWriter, value_: GarriLiaRedeemRequest?) {
        // A null request throws; a caller that may pass null needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        stepIdAdapter.toJson(writer, value_.stepId)
        writer.endObject()
    }
}
