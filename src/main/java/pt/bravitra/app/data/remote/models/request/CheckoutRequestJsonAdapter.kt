/*
 * Converts CheckoutRequest to and from a JSON object whose only key is shoppingList. The nested
 * value is read and written by the ShoppingList adapter that the Moshi instance supplies, so that
 * adapter, not this one, decides the list's JSON shape. fromJson skips any other key and throws if
 * shoppingList is missing or null. toJson throws on a null request.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import pt.bravitra.app.data.remote.models.response.ShoppingList

class CheckoutRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("shoppingList")
    /**
     * Fetched once when this adapter is built and reused for every read and write.
     */
    private val shoppingListAdapter: JsonAdapter<ShoppingList> = moshi.adapter(ShoppingList::class.java,
            emptySet(), "shoppingList")
    public override fun fromJson(reader: JsonReader): CheckoutRequest {
        var shoppingList: ShoppingList? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    shoppingList = shoppingListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shoppingList",
                            "shoppingList", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckoutRequest(
                shoppingList = shoppingList ?: throw Util.missingProperty("shoppingList",
                        "shoppingList", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: CheckoutRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("shoppingList")
        shoppingListAdapter.toJson(writer, value.shoppingList)
        writer.endObject()
    }

    /**
     * 37 is the exact label length: 21 for the prefix, 15 for the type name and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("CheckoutRequest").append(')') }
}
