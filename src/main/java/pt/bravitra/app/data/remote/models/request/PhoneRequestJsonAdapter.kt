/*
 * Maps a PhoneRequest to and from a JSON object whose only required member is a phoneNumber
 * string. Reading walks every key, keeps the last phoneNumber, discards all other keys and builds
 * the request once the object is closed. Writing emits that one member.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PhoneRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "phoneNumber")

    override fun toString(): String {
        // 34 is the 21-character prefix plus the 12-character class name plus one parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("PhoneRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PhoneRequest {
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "phoneNumber": null is rejected here instead of being treated as
                    // an absent key.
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

        // {}, or an object that holds only other keys, reaches this point with phoneNumber still
        // null and fails as a missing property.
        return PhoneRequest(phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
                reader))
    }

    override fun toJson(writer: JsonWriter, value: PhoneRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}
