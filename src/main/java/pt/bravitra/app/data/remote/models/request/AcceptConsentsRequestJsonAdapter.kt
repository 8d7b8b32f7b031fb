/*
 * Converts AcceptConsentsRequest to and from JSON for Moshi, with a single required string key,
 * version. fromJson reads the object once, skipping unknown keys, and throws if version was null
 * or never appeared; toJson writes that one key. String handling is delegated to the adapter the
 * Moshi instance supplies.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class AcceptConsentsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AcceptConsentsRequest>() {
    /**
     * selectName returns 0 for version, matching the branch below, and -1 for any other key.
     */
    private val options = JsonReader.Options.of("version")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "version",
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AcceptConsentsRequest" + ")"
    }

    override fun fromJson(reader: JsonReader): AcceptConsentsRequest {
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated version key overwrites the earlier value, so the last one wins.
                    version =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent version throws here instead of building a request with a null field.
        return AcceptConsentsRequest(
            version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AcceptConsentsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.endObject()
    }
}
