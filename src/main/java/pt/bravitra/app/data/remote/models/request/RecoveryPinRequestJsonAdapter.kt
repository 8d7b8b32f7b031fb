/*
 * Turns a RecoveryPinRequest into a JSON object with one required phoneNumber string, and parses
 * such an object back. fromJson loops over all keys, stores the last phoneNumber and skips
 * anything else, then builds the request after endObject. toJson writes that single member.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RecoveryPinRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RecoveryPinRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "phoneNumber")

    override fun toString(): String {
        // A capacity of 40 covers the 21-character prefix, the 18-character name
        // RecoveryPinRequest and the closing parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("RecoveryPinRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RecoveryPinRequest {
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null phoneNumber fails at once, with an error that names the property.
                    phoneNumber = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RecoveryPinRequest(phoneNumber ?: throw Util.missingProperty("phoneNumber",
                "phoneNumber", reader))
    }

    override fun toJson(writer: JsonWriter, value: RecoveryPinRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}
