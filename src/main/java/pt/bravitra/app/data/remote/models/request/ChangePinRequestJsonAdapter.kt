/*
 * Reads and writes ChangePinRequest as a JSON object whose keys email, password and token match
 * the property names. fromJson collects values into nullable locals while it reads keys in any
 * order. It builds the request only after endObject, throwing if any of the three keys is absent,
 * and a JSON null for any of them throws at once. toJson rejects a null request and writes email,
 * password and token in that order.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePinRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangePinRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")
    public override fun fromJson(reader: JsonReader): ChangePinRequest {
        var email: String? = null
        var password: String? = null
        var token: String? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a key appears twice, this assignment runs again and the last value wins.
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                            "email", reader)
                }
                1 -> {
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                            "password", reader)
                }
                2 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                            "token", reader)
                }
                -1 -> {
                    // Extra keys are skipped whole, name first and then value, so an unknown field
                    // does not make the parse fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChangePinRequest(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                password = password ?: throw Util.missingProperty("password", "password",
                        reader),
                token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ChangePinRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    /**
     * Capacity 38 is the label's exact length: 21 characters of prefix, 16 for the type name and 1
     * for the closing parenthesis.
     */
    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("ChangePinRequest").append(')') }
}
