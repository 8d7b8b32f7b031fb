/*
 * Reads and writes CriteriaResponse objects as JSON with Moshi, using the keys name and
 * displayName. fromJson walks the object's keys and stores each known value in a local. It also
 * clears that key's bit in an int mask, and the final mask picks which constructor builds the
 * result. toJson delegates to writeCriteriaResponse, which emits both keys in a fixed order. The
 * only shared state is a reflective constructor, cached lazily and used only when a key was
 * absent.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CriteriaResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CriteriaResponse>() {
    /**
     * The position of each name is the index selectName returns, so the when branches below depend
     * on this order: 0 for name, 1 for displayName.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "displayName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    @Volatile
    private var constructorRef: Constructor<CriteriaResponse>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("CriteriaResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CriteriaResponse {
        var name: String? = null
        var displayName: String? = null

        // Starts with every bit set; bit 0 stands for name and bit 1 for displayName, and each bit
        // is cleared once its key is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values, so extra fields in
            // the response are ignored.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for name throws an error naming the key instead of being stored.
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader,
                        )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    displayName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "displayName",
                            "displayName",
                            reader,
                        )
                    mask0 = mask0 and 0xfffffffd.toInt()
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

        // With both keys read the mask is 0xfffffffc and the primary constructor is called
        // directly. If displayName was missing, the mask stays 0xfffffffe with bit 1 still set, so
        // the mask-taking constructor is asked to use that parameter's declared default.
        when (mask0) {
            // All parameters present
            0xfffffffc.toInt() ->
                return CriteriaResponse(
                    name = name!!,
                    displayName = displayName!!,
                )

            else -> {
                // Slow-path: we have ignored parameters
                @Suppress("UNCHECKED_CAST")
                val constructorRef =
                    constructorRef ?: CriteriaResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
                // Locals for missing keys are still null but are ignored because their bits are
                // set; the trailing null fills the marker parameter.
                return constructorRef.newInstance(
                    name,
                    displayName,
                    mask0,
                    null,
                )
            }
        }
    }

    fun writeCriteriaResponse(writer: JsonWriter, response: CriteriaResponse?) {
        // Null input is rejected here, so callers that need to write null must wrap the adapter
        // with nullSafe().
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, response.name)
        writer.name("displayName")
        stringAdapter.toJson(writer, response.displayName)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: CriteriaResponse?) = writeCriteriaResponse(writer, value)
}
