/*
 * Reads and writes MelmeVikRequest as a JSON object with the keys "phoneNumber" and "email", both
 * required and non-null. fromJson collects the two strings in one pass, then builds the request
 * after endObject. toJson writes them in declaration order.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MelmeVikRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MelmeVikRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber", "email")

    /**
     * This one adapter is shared by both string fields, even though it was requested under the
     * name phoneNumber.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "phoneNumber")

    override fun fromJson(reader: JsonReader): MelmeVikRequest {
        reader.beginObject()
        var _phoneNumber: String? = null
        var _email: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws, naming both the property and the JSON key.
                0 -> _phoneNumber = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("phoneNumber", "phoneNumber", reader)
                1 -> _email = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("email", "email", reader)
                -1 -> {
                    // Unrecognised keys are consumed along with their values, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input throws here; a repeated key keeps its last value.
        return MelmeVikRequest(
            phoneNumber = _phoneNumber ?: throw missingProperty("phoneNumber", "phoneNumber", reader),
            email = _email ?: throw missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MelmeVikRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    /**
     * The capacity of 46 is the exact length of "GeneratedJsonAdapter(MelmeVikRequest)".
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("MelmeVikRequest").append(')')
    }
}
