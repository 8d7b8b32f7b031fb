/*
 * Converts ShoppingListUpdateResponse to and from a JSON object holding "id" and "shoppingList",
 * handing each value to the adapter Moshi supplies for its type. Reading records in a bit mask
 * which keys appeared. When both keys appeared, the ordinary constructor is called. Otherwise a
 * reflected constructor that takes the mask lets Kotlin fill in the defaults, and it is looked up
 * once and then kept in a shared field.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShoppingListUpdateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShoppingListUpdateResponse>() {
    /**
     * selectName returns 0 for "id" and 1 for "shoppingList", matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "shoppingList")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val shoppingListAdapter: JsonAdapter<ShoppingList> = moshi.adapter(ShoppingList::class.java, emptySet(), "shoppingList")

    /**
     * Volatile so a constructor stored by one thread is visible to others; concurrent callers at
     * worst repeat the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<ShoppingListUpdateResponse>? = null

    override fun toJson(writer: JsonWriter, value: ShoppingListUpdateResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("id")
        idAdapter.toJson(writer, value.id)

        writer.name("shoppingList")
        shoppingListAdapter.toJson(writer, value.shoppingList)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ShoppingListUpdateResponse {
        reader.beginObject()

        var id: String? = null
        var shoppingList: ShoppingList? = null
        // Bits still set mark properties absent from the JSON, whose defaults apply
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id fails at once, while a null shoppingList is accepted.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    shoppingList = shoppingListAdapter.fromJson(reader)
                    mask = mask and 0b10.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }

        reader.endObject()

        // -1 with bit 1 cleared is -2, and with bit 2 also cleared is -4, so -4 means both keys
        // were read.
        return if (mask == -4) {
            ShoppingListUpdateResponse(id as String, shoppingList)
        } else {
            // If only id arrived, mask is -2 and goes to the default-argument constructor, with a
            // trailing null for the marker parameter.
            val constructor = constructorCache ?: ShoppingListUpdateResponse::class.java.getDeclaredConstructor(
                String::class.java,
                ShoppingList::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            constructor.newInstance(id, shoppingList, mask, null)
        }
    }

    override fun toString(): String {
        return buildString(48) { append("GeneratedJsonAdapter(").append("ShoppingListUpdateResponse").append(')') }
    }
}
