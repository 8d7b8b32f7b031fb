/*
 * Converts ChangeNumberRequest to and from a JSON object with the keys newPhoneNumber and code,
 * where the property number holds the newPhoneNumber value. fromJson reads the keys in any order
 * into nullable locals and skips keys it does not know. It builds the request only after
 * endObject, throwing if either key was missing or held a JSON null. toJson always writes both
 * keys in a fixed order, and one String adapter from the Moshi instance serves both properties.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeNumberRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangeNumberRequest>() {
    /**
     * selectName returns the position in this list, 0 for newPhoneNumber and 1 for code, and the
     * when branches below depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("newPhoneNumber", "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "number")
    public override fun fromJson(reader: JsonReader): ChangeNumberRequest {
        var number: String? = null
        var code: String? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                            "newPhoneNumber", reader)
                }
                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                }
                -1 -> {
                    // selectName returns -1 without reading the unmatched name, so skipName must
                    // run before skipValue discards the value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChangeNumberRequest(
                number = number ?: throw Util.missingProperty("number", "newPhoneNumber",
                        reader),
                code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ChangeNumberRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("newPhoneNumber")
        stringAdapter.toJson(writer, value.number)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("ChangeNumberRequest").append(')') }
}
