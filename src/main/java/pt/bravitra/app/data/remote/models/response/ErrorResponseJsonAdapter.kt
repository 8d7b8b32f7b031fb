/*
 * Converts ErrorResponse to and from JSON, reading the key code into statusCode. fromJson collects
 * title, detail and code into locals, clearing one mask bit per key seen. It builds the object
 * directly when all three keys appeared, and otherwise through a cached default-argument
 * constructor. Nulls are accepted for every key, so no key raises an unexpected-null error.
 * writeErrorResponse emits the three keys in order and does not write the derived message.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorResponse>() {
    /**
     * Index 2 is "code", which fills statusCode, so here the JSON name differs from the property
     * name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "detail", "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    /**
     * Uses the boxed Integer type so statusCode can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "statusCode",
        )

    @Volatile
    private var constructorRef: Constructor<ErrorResponse>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("ErrorResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorResponse {
        var title: String? = null
        var detail: String? = null
        var statusCode: Int? = null

        // Bits 0, 1 and 2 track title, detail and code; reading all three leaves 0xfffffff8.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Stored as read, null included, unlike the non-null checks in the other
                    // adapters.
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    detail = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    statusCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 ->
                    {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()

        // Example: a body with only detail leaves the mask at 0xfffffffd, so bits 0 and 2 stay set
        // and title and statusCode take their declared null defaults.
        when (mask0) {
            // All parameters present
            0xfffffff8.toInt() ->
                return ErrorResponse(
                    title = title,
                    detail = detail,
                    statusCode = statusCode,
                )

            else -> {
                // Slow-path: we have ignored parameters
                @Suppress("UNCHECKED_CAST")
                val constructorRef =
                    constructorRef ?: ErrorResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
                // Passes the mask so the constructor substitutes defaults for the bits still set;
                // the null fills the marker slot, and the cached constructor is reused on later
                // calls.
                return constructorRef.newInstance(
                    title,
                    detail,
                    statusCode,
                    mask0,
                    null,
                )
            }
        }
    }

    fun writeErrorResponse(writer: JsonWriter, response: ErrorResponse?) {
        // Rejects null input; wrap the adapter with nullSafe() to allow it.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, response.title)
        writer.name("detail")
        stringAdapter.toJson(writer, response.detail)
        // Written under code so it matches the key fromJson reads.
        writer.name("code")
        nullableIntAdapter.toJson(writer, response.statusCode)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: ErrorResponse?) = writeErrorResponse(writer, value)
}
