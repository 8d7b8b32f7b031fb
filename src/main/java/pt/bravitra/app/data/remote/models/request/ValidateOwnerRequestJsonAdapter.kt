/*
 * Converts ValidateOwnerRequest to and from a JSON object with keys phoneNumber and password, and
 * one String adapter serves both keys. fromJson reads the keys in any order into locals and builds
 * the request only after the object is closed, so a missing key fails once the whole object has
 * been read. toJson writes both keys in a fixed order.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateOwnerRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateOwnerRequest>() {
    /**
     * The order sets the indices: selectName returns 0 for phoneNumber and 1 for password, which
     * is what the when branches in fromJson expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber", "password")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "number")

    override fun fromJson(reader: JsonReader): ValidateOwnerRequest {
        var number: String? = null
        var pin: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, and a repeated key overwrites the earlier
                // value.
                0 -> number = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("number", "phoneNumber", reader)
                1 -> pin = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pin", "password", reader)
                -1 -> {
                    // Unknown keys, for which selectName returns -1, are skipped along with their
                    // values, so extra fields are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ValidateOwnerRequest(
            number = number
                ?: throw Util.missingProperty("number", "phoneNumber", reader),
            pin = pin
                ?: throw Util.missingProperty("pin", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: ValidateOwnerRequest?) {
        // A null request is rejected here, so callers that need null output have to wrap this
        // adapter with nullSafe().
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, request.number)
        writer.name("password")
        nullableStringAdapter.toJson(writer, request.pin)
        writer.endObject()
    }

    /**
     * The capacity of 42 equals the exact length of the returned text.
     */
    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(").append("ValidateOwnerRequest").append(')') }
}
