/*
 * Converts SavingsRequest to and from a one-key JSON object, mapping the Kotlin property
 * pmCardNumber to the JSON name "pmCard". Reading accepts keys in any order, skips unknown ones
 * and requires pmCard to be present and non-null. Writing emits exactly that one key.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter that reads and writes [SavingsRequest].
 */
class SavingsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SavingsRequest>() {

    private val options = JsonReader.Options.of("pmCard")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "pmCardNumber")

    override fun fromJson(reader: JsonReader): SavingsRequest {
        var pmCardNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error helpers get the property name first and the JSON key second, so a null
                // under "pmCard" is reported with both pmCardNumber and its key.
                0 -> pmCardNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pmCardNumber", "pmCard", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SavingsRequest(
            pmCardNumber = pmCardNumber ?: throw Util.missingProperty("pmCardNumber", "pmCard", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SavingsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pmCard")
        stringAdapter.toJson(writer, value.pmCardNumber)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 36 matches "GeneratedJsonAdapter(" (21 characters), "SavingsRequest" (14)
        // and the closing parenthesis.
        return (
            StringBuilder(36)
                .append("GeneratedJsonAdapter(")
                .append("SavingsRequest")
                .append(')')
            ).toString()
    }
}
