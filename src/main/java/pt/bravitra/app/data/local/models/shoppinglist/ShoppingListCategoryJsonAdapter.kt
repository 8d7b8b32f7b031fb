/*
 * Converts ShoppingListCategory objects to and from JSON objects with the keys name, primaryColor
 * and sortOrder, using Moshi's String and Int adapters for the values. fromJson records which keys
 * it has read in a bitmask. When all three keys are present it calls the ShoppingListCategory
 * constructor directly; otherwise it looks up, caches and invokes the constructor that also takes
 * the mask and a marker argument. toJson writes all three keys and rejects a null value.
 */
package pt.bravitra.app.data.local.models.shoppinglist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShoppingListCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoppingListCategory>() {
    /**
     * selectName returns 0, 1 or 2 for these keys, in this order, which the when branches in
     * fromJson rely on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "primaryColor", "sortOrder")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "sortOrder")

    /**
     * Filled on the first decode that lacks a key and reused afterwards, so later calls skip the
     * reflective lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<ShoppingListCategory>? = null

    override fun fromJson(reader: JsonReader): ShoppingListCategory {
        var name: String? = null
        var color: String? = null
        var sortOrder: Int? = 0
        // Starts with every bit set; bits 0, 1 and 2 are cleared as name, primaryColor and
        // sortOrder are read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here instead of being treated as an absent key.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                    // Clear bit for name to mark it as present
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "color",
                        "primaryColor",
                        reader
                    )
                    // Clear bit for color to mark it as present
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    sortOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sortOrder",
                        "sortOrder",
                        reader
                    )
                    // Clear bit for sortOrder to mark it as present
                    mask = mask and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF8 means bits 0 to 2 are all cleared. With only name and sortOrder in the input,
        // the mask is -1 & ~1 & ~4 = 0xFFFFFFFA, so the else branch runs with bit 1 still set,
        // marking primaryColor as absent.
        return if (mask == 0xFFFFFFF8.toInt()) {
            // All parameters with default values are present, invoke the constructor directly
            ShoppingListCategory(name!!, color!!, sortOrder!!)
        } else {
            // Some parameters are absent, call the constructor with a mask and defaults
            val localConstructor = cachedConstructor
                ?: ShoppingListCategory::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            // The trailing null fills the marker parameter. An absent field's local is passed as
            // null or 0, and its set mask bit tells the constructor to use its default value.
            val instance = localConstructor.newInstance(
                name,
                color,
                sortOrder,
                mask,
                null
            )
            instance
        }
    }

    override fun toJson(writer: JsonWriter, value: ShoppingListCategory?) {
        if (value == null) {
            // A null value can only be written when the adapter is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written, so this output decodes through the direct-constructor branch
        // of fromJson.
        writer.beginObject()

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("primaryColor")
        stringAdapter.toJson(writer, value.primaryColor)

        writer.name("sortOrder")
        intAdapter.toJson(writer, value.sortOrder)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ShoppingListCategory)"
}
