/*
 * Reads and writes ApiErrorResponse as a JSON object whose "errors" key holds a list parsed by the
 * ErrorResponse list adapter. fromJson records in a bit mask whether "errors" was present. It then
 * builds the response through the plain constructor, or, when the key is missing, through the
 * Kotlin defaults constructor found by reflection and cached in constructorRef.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errors")
    private val errorListAdapter: JsonAdapter<List<ErrorResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ErrorResponse::class.java), emptySet(),
        "errors")

    override fun toString(): String = "GeneratedJsonAdapter(ApiErrorResponse)"

    @Volatile
    private var constructorRef: Constructor<ApiErrorResponse>? = null

    override fun fromJson(reader: JsonReader): ApiErrorResponse {
        var errors: List<ErrorResponse>? = null
        // All bits start set; bit 0 is cleared once "errors" is read, so a set bit marks a
        // parameter that should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    errors = errorListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors",
                    "errors", reader)
                    mask0 = mask0 and (1.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared: "errors" was present, so errors is non-null and the
        // direct call applies.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ApiErrorResponse(
                errors = errors!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily looked up)
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            ApiErrorResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace; with no "errors"
            // key it passes null and mask -1, so the declared default is used.
            return localConstructor.newInstance(errors, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiErrorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("errors")
        errorListAdapter.toJson(writer, value.errors)
        writer.endObject()
    }
}
