/*
 * Converts FuelBenefitsRequest to and from a JSON object with the single key pmCard. Reading walks
 * every name in the object, matches it against a prebuilt options table, and hands the value to a
 * String adapter taken from the Moshi instance, skipping any name it does not know. The object is
 * built only after the closing brace, once the whole object has been consumed. Writing emits the
 * same key in a fixed shape.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FuelBenefitsRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<FuelBenefitsRequest>() {

    /**
     * selectName returns 0 for pmCard and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pmCard")

    private val pmCardAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      kotlin.collections.emptySet(), "pmCard")

    override fun toString(): String = "GeneratedJsonAdapter(FuelBenefitsRequest)"

    override fun fromJson(reader: JsonReader): FuelBenefitsRequest {
        var pmCard: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for pmCard throws here; if the key repeats, the later value
                // overwrites the earlier one.
                0 -> pmCard = pmCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pmCard",
                  "pmCard", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the whole value, nested objects included, leaves the reader at the
                    // next name, so the loop can resume.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves pmCard null, so this throws missingProperty only after endObject.
        return FuelBenefitsRequest(
                pmCard = pmCard ?: throw Util.missingProperty("pmCard", "pmCard", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FuelBenefitsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pmCard")
        pmCardAdapter.toJson(writer, value_.pmCard)
        writer.endObject()
    }
}
