/*
 * Converts BrandResponse to and from a JSON object with keys "id", "ownBrand", "name" and "logo".
 * fromJson reads whichever keys appear and clears a mask bit for each. It then calls the plain
 * constructor when all four were found, or otherwise the reflective Kotlin defaults constructor,
 * which it caches in constructorRef. toJson writes all four keys.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrandResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrandResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "ownBrand", "name", "logo")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "ownBrand")

    override fun toString(): String = "GeneratedJsonAdapter(BrandResponse)"

    /**
     * Volatile so a constructor found on one thread is visible to later calls on others; until it
     * is set, each miss repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BrandResponse>? = null

    override fun fromJson(reader: JsonReader): BrandResponse {
        var id: String? = null
        var ownBrand: Boolean? = false
        var name: String? = null
        var logo: String? = null
        // Bit 0 is id, bit 1 ownBrand, bit 2 name, bit 3 logo; a bit left set means that argument
        // takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    // A JSON null here throws; only an absent key yields the default false.
                    ownBrand = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownBrand",
                    "ownBrand", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo",
                    reader)
                    mask0 = mask0 and (8.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with 0xfffffff0 only when all four keys were read, so each local is non-null.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BrandResponse(
                id = id!!,
                ownBrand = ownBrand!!,
                name = name!!,
                logo = logo!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily looked up)
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            BrandResponse::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // For {"id":"7","name":"X"}, bits 0 and 2 are cleared, giving mask 0xfffffffa, so
            // ownBrand becomes false and logo "", and hasLogo then returns false.
            return localConstructor.newInstance(id, ownBrand, name, logo, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BrandResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written, including empty strings, so reading the output back takes the
        // direct-constructor path.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("ownBrand")
        booleanAdapter.toJson(writer, value.ownBrand)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("logo")
        stringAdapter.toJson(writer, value.logo)
        writer.endObject()
    }
}
