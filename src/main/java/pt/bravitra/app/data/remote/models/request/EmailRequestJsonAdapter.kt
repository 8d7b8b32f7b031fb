/*
 * Converts an EmailRequest to and from a JSON object that holds a single "email" string, using
 * Moshi's streaming reader and writer. On read, each key is matched against a prebuilt options
 * table and the value is handed to a String adapter. Unknown keys are skipped, and a null or
 * absent email raises an error. On write, the same single key is emitted.
 */
package pt.bravitra.app.data.remote.models.request

class EmailRequestJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<pt.bravitra.app.data.remote.models.request.EmailRequest>() {
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("email")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
        moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "email")

    override fun toString(): String {
        return "GeneratedJsonAdapter(EmailRequest)"
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): pt.bravitra.app.data.remote.models.request.EmailRequest {
        var email: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for "email") or -1 for any other
            // key.
            when (reader.selectName(this.options)) {
                // An explicit JSON null for email is rejected here instead of being kept as null.
                // If the email key appears twice, the later value overwrites the earlier one.
                0 -> email = this.stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "email", "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no email key was seen, email is still null, so construction fails with a
        // missing-property error.
        return pt.bravitra.app.data.remote.models.request.EmailRequest(email ?: throw com.squareup.moshi.internal.Util.missingProperty("email", "email", reader))
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: pt.bravitra.app.data.remote.models.request.EmailRequest?) {
        if (value == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        this.stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
