/*
 * Reads and writes ValidateSmsCodeRequest as a JSON object with the single key code. fromJson
 * walks every key, keeps the code value and skips the rest, and then requires that code was seen.
 * toJson writes only that key.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateSmsCodeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateSmsCodeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): ValidateSmsCodeRequest {
        var code: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once, and a repeated code key keeps the last value.
                0 -> code = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    // Any other key yields -1 and is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This runs only after endObject, so an object without code, such as {} or {"x":1}, fails
        // with a missing-property error.
        return ValidateSmsCodeRequest(
            code = code
                ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: ValidateSmsCodeRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, request.code)
        writer.endObject()
    }

    /**
     * The capacity of 44 equals the exact length of the returned text.
     */
    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(").append("ValidateSmsCodeRequest").append(')') }
}
