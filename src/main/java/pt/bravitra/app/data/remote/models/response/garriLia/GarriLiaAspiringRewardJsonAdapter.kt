/*
 * Moshi adapter for GarriLiaAspiringReward. fromJson matches keys through an options table and
 * reads each value with one shared String adapter. All three fields are required, and toJson
 * writes them back under the same names.
 */
package pt.bravitra.app.data.remote.models.response.garriLia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GarriLiaAspiringRewardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GarriLiaAspiringReward>() {
    /**
     * Positions 0 to 2 are the values selectName returns and must line up with the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "imageUrl")

    /**
     * One String adapter serves all three fields, since they share a type and carry no qualifiers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * 45 is the exact length of "GeneratedJsonAdapter(GarriLiaAspiringReward)".
     */
    override fun toString(): String = buildString(capacity = 45) {
            append("GeneratedJsonAdapter(").append("GarriLiaAspiringReward").append(')')
        }

    override fun fromJson(reader: JsonReader): GarriLiaAspiringReward {
        var title: String? = null
        var description: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null under any of the three keys throws unexpectedNull at once, and
            // -1 (an unknown name) is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader)
                2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                        "imageUrl", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, so its missingProperty call throws;
        // a duplicate key simply overwrites the earlier value.
        return GarriLiaAspiringReward(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description",
                    "description", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GarriLiaAspiringReward?) {
        // Null is rejected rather than written as JSON null; wrapping the adapter with nullSafe is
        // the way to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
