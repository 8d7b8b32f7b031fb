/*
 * Maps ValidateSmsRequest to and from a JSON object with keys phoneNumber and code, and one String
 * adapter serves both. fromJson collects the values in any key order, ignores unknown keys and
 * builds the request after endObject, so both keys must be present and non-null. toJson writes
 * phoneNumber and then code.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateSmsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateSmsRequest>() {
    /**
     * selectName returns 0 for phoneNumber and 1 for code, and the when branches depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber", "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    override fun fromJson(reader: JsonReader): ValidateSmsRequest {
        // The local mobileNumber holds the phoneNumber value until the request is built.
        var mobileNumber: String? = null
        var code: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws immediately, and a duplicate key keeps the last value.
                0 -> mobileNumber = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                1 -> code = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    // Unmatched keys return -1, and their name and value are skipped together.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"phoneNumber":"1"} the loop ends with code still null, so building the request
        // throws a missing-property error for code.
        return ValidateSmsRequest(
            phoneNumber = mobileNumber
                ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
            code = code
                ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: ValidateSmsRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, request.phoneNumber)
        writer.name("code")
        nullableStringAdapter.toJson(writer, request.code)
        writer.endObject()
    }

    /**
     * The capacity of 40 equals the exact length of the returned text.
     */
    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(").append("ValidateSmsRequest").append(')') }
}
