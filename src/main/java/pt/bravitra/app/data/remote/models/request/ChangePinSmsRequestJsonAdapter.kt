/*
 * Maps ChangePinSmsRequest to and from a JSON object with a single password key. fromJson reads
 * every key, keeps password and skips the rest, then throws if password never appeared or was
 * null. toJson writes exactly that one key and throws on a null request, so callers must wrap the
 * adapter with nullSafe to accept null.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePinSmsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangePinSmsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("password")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "password")
    public override fun fromJson(reader: JsonReader): ChangePinSmsRequest {
        var password: String? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                            "password", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChangePinSmsRequest(
                password = password ?: throw Util.missingProperty("password", "password",
                        reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ChangePinSmsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    /**
     * 41 is the exact label length: 21 for the prefix, 19 for the type name and 1 for the
     * parenthesis, so the builder never has to grow.
     */
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("ChangePinSmsRequest").append(')') }
}
