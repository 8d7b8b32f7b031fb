/*
 * Reads and writes DeleteAccountRequest as a one-key JSON object of the form {"token": ...}.
 * fromJson loops over every key, keeps the token and skips everything else. It fails if the token
 * is null or absent.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DeleteAccountRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteAccountRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "token")

    override fun fromJson(reader: JsonReader): DeleteAccountRequest {
        reader.beginObject()
        var _token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null token throws here instead of being treated as missing.
                0 -> _token = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("token", "token", reader)
                -1 -> {
                    // Any other key is skipped together with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key appeared more than once, the last value wins; if it never appeared, this
        // throws.
        return DeleteAccountRequest(
            token = _token ?: throw missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteAccountRequest?) {
        // Writing a null request throws, so callers that need nulls wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DeleteAccountRequest").append(')')
    }
}
