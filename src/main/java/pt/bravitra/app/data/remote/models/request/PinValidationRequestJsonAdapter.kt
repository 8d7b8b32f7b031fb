/*
 * Converts PinValidationRequest to and from JSON, where the pin property is sent under the key
 * password. The options, the name written by toJson and the error messages all use password.
 * Renaming the JSON key therefore means changing all of these places together.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PinValidationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PinValidationRequest>() {
    /**
     * Only password matches here. An incoming key named pin counts as unknown and is skipped,
     * which leaves pin null and ends in a missing-property error.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "pin")

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("PinValidationRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PinValidationRequest {
        var pin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pin = stringAdapter.fromJson(reader) ?: throw
                    // Both errors name the property pin and the JSON key password, so a failure
                    // can be traced from either side.
                    Util.unexpectedNull("pin", "password", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PinValidationRequest(pin ?: throw Util.missingProperty("pin", "password", reader))
    }

    override fun toJson(writer: JsonWriter, value: PinValidationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value.pin)
        writer.endObject()
    }
}
