/*
 * Converts a NifRequest to and from a JSON object with one required string field, nif. fromJson
 * scans the keys through options, keeps the last nif value it sees and skips every other key, then
 * builds the request once the object is closed; toJson writes the single field back.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NifRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NifRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nif")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "nif")

    override fun toString(): String {
        // The capacity of 32 is the 21-character prefix, the 10-character class name and the
        // closing parenthesis, so the builder never has to grow.
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("NifRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NifRequest {
        var nif: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nif = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nif", "nif",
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

        // An object with no nif key, such as {}, fails here only after the whole object has been
        // read; an explicit null for nif has already failed inside the loop.
        return NifRequest(nif ?: throw Util.missingProperty("nif", "nif", reader))
    }

    override fun toJson(writer: JsonWriter, value: NifRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nif")
        stringAdapter.toJson(writer, value.nif)
        writer.endObject()
    }
}
