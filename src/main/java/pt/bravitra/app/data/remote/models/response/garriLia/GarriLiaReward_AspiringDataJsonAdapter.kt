/*
 * Converts AspiringData to and from a JSON object whose one meaningful key, "data", holds a
 * GarriLiaAspiringReward that Moshi's adapter for that type reads and writes. Reading accepts keys
 * in any order and skips all other keys. It fails when "data" is null or absent, and writing emits
 * only "data".
 */
package pt.bravitra.app.data.remote.models.response.garriLia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaReward.AspiringData

class GarriLiaReward_AspiringDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AspiringData>() {

    private val options: JsonReader.Options = JsonReader.Options
        .of("data")

    private val aspiringRewardAdapter: JsonAdapter<GarriLiaAspiringReward> = moshi.adapter(
        GarriLiaAspiringReward::class.java, emptySet(), "aspiringReward"
    )

    override fun fromJson(reader: JsonReader): AspiringData {
        var aspiringReward: GarriLiaAspiringReward? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "data" and -1 for any other key, so in
            // {"type":"Aspiring","data":{...}} the label is skipped. A repeated "data" keeps its
            // last value.
            when (reader.selectName(options)) {
                0 -> aspiringReward = aspiringRewardAdapter
                    .fromJson(reader) ?: throw unexpectedNull(
                    "aspiringReward", "data", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point without "data" throws, so an object holding only {"type":"Aspiring"}
        // is rejected.
        return AspiringData(
            aspiringReward = aspiringReward ?: throw missingProperty(
                "aspiringReward", "data",
                reader
            )
        )
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("GarriLiaReward.AspiringData").append(')')
    }

    /**
     * Null is rejected rather than written, so callers that write nullable values must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AspiringData?) {
        with(writer) {
            if (value == null) {
                throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
                )
            }

            beginObject()
            name("data")
            aspiringRewardAdapter.toJson(writer, value.aspiringReward)
            endObject()
        }
    }
}
