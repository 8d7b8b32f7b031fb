/*
 * Converts IdentityErrorResponse to and from JSON, mapping the key error to error and the
 * snake_case key error_description to errorDescription. Both values are nullable strings, so JSON
 * null is accepted, and unknown keys are skipped. A complete object goes through the plain
 * constructor. When a key is missing, the reflective default-arguments constructor fills in the
 * null default; it is cached after its first lookup.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class IdentityErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IdentityErrorResponse>() {
    /**
     * error_description is the JSON spelling; its index 1 selects the errorDescription branch.
     */
    private val options = JsonReader.Options.of("error", "error_description")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<IdentityErrorResponse>? = null

    override fun toJson(writer: JsonWriter, value: IdentityErrorResponse?) {
        writeIdentityErrorResponse(writer, value)
    }

    override fun fromJson(reader: JsonReader): IdentityErrorResponse {
        var error: String? = null
        var errorDescription: String? = null
        // A cleared bit marks a parameter that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error = stringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, yet both that and an
                    // absent key end as null.
                    mask = mask and 1.inv()
                }
                1 -> {
                    errorDescription = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 1 and 2 cleared, meaning both keys appeared.
        if (mask == -4) {
            return IdentityErrorResponse(error, errorDescription)
        }
        // Some parameters are missing: the synthetic constructor fills in their defaults
        val constructor = constructorRef ?: IdentityErrorResponse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(error, errorDescription, mask, null)
    }

    override fun toString(): String {
        // 43 is the length of GeneratedJsonAdapter(IdentityErrorResponse).
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("IdentityErrorResponse").append(')')
        }
    }

    fun writeIdentityErrorResponse(writer: JsonWriter, response: IdentityErrorResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, response.error)
        // Written under the same snake_case key that fromJson reads.
        writer.name("error_description")
        stringAdapter.toJson(writer, response.errorDescription)
        writer.endObject()
    }

}
