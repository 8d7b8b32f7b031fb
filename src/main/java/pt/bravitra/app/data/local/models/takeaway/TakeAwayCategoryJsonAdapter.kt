/*
 * Converts TakeAwayCategory to and from a JSON object with Moshi, storing id under the key "code".
 * fromJson maps each key to an index in the options table, decodes the value with the string or
 * boolean adapter, and clears one bit for each property it sees. A complete object goes straight
 * to the primary constructor. A partial one goes through a defaults constructor that is found by
 * reflection and cached in constructorRef. toJson writes all four keys in a fixed order.
 */
package pt.bravitra.app.data.local.models.takeaway

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TakeAwayCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<TakeAwayCategory>() {
    /**
     * A key's position here is the index selectName returns, so "code" at 0 feeds id, and the when
     * branches in fromJson must match this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "name",
        "imageUrl",
        "isHighlight"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isHighlight"
    )

    // Cached synthetic constructor that fills in defaults for absent properties
    @Volatile
    private var constructorRef: Constructor<TakeAwayCategory>? = null

    override fun fromJson(reader: JsonReader): TakeAwayCategory {
        var id: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var isHighlight: Boolean? = false
        // Each cleared bit marks a property that was present in the JSON
        var bitmask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values, so extra fields are
            // ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property fails with an error that names both the
                    // property and its key.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "code", reader)
                    // Bits 0 to 3 stand for id, name, imageUrl and isHighlight, so if only code
                    // and name arrive the mask ends as -4.
                    bitmask = bitmask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    bitmask = bitmask and 2.inv()
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    bitmask = bitmask and 4.inv()
                }
                3 -> {
                    isHighlight = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isHighlight", "isHighlight", reader)
                    bitmask = bitmask and 8.inv()
                }
            }
        }
        reader.endObject()
        // All four properties were present, so no defaults are needed
        if (bitmask == -16) {
            return TakeAwayCategory(
                id as String,
                name as String,
                imageUrl as String,
                isHighlight as Boolean
            )
        } else {
            // The reflective lookup runs on first need and is kept in the volatile field, though
            // threads racing on the first call may each look it up.
            val localConstructor: Constructor<TakeAwayCategory> = this.constructorRef
                ?: TakeAwayCategory::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits tell the constructor which arguments to replace with defaults. With only
            // name present the mask is -3, so id and imageUrl become empty strings and isHighlight
            // becomes false.
            return localConstructor.newInstance(
                id,
                name,
                imageUrl,
                isHighlight,
                bitmask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TakeAwayCategory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("isHighlight")
        booleanAdapter.toJson(writer, value.isHighlight)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(38).apply {
            append("GeneratedJsonAdapter(").append("TakeAwayCategory").append(')')
        }.toString()
    }
}
