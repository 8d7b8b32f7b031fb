/*
 * Converts a ShoppingListUpdateRequest to and from a JSON object with the keys "fullResponse" and
 * "shoppinglist", using one Moshi delegate adapter per property. fromJson reads the keys in any
 * order into locals and records in a bit mask whether fullResponse appeared. It then builds the
 * object through the primary constructor, or through a constructor found by reflection and cached
 * in a shared field when fullResponse was absent.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pt.bravitra.app.data.remote.models.response.ShoppingList

public class ShoppingListUpdateRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShoppingListUpdateRequest>() {
  /**
   * selectName returns indices in this order: 0 for fullResponse and 1 for shoppinglist. The JSON
   * key is all lowercase, while the property is shoppingList.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fullResponse", "shoppinglist")

  private val fullResponseAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "fullResponse")

  private val shoppingListAdapter: JsonAdapter<ShoppingList> =
      moshi.adapter<ShoppingList>(ShoppingList::class.java, emptySet(), "shoppingList")

  @Volatile
  private var constructorRef: Constructor<ShoppingListUpdateRequest>? = null

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ShoppingListUpdateRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ShoppingListUpdateRequest {
    var fullResponse: Boolean? = false
    var shoppingList: ShoppingList? = null
    // All bits start set, and bit 0 is cleared once fullResponse is read. A set bit tells the
    // reflective constructor to use the declared default instead of the placeholder false.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fullResponse = fullResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fullResponse", "fullResponse", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> shoppingList = shoppingListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("shoppingList", "shoppinglist", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with both keys present, mask0 becomes -1 with bit 0 cleared, which equals
    // 0x1.inv(), so the primary constructor runs. With fullResponse absent, mask0 stays -1 and the
    // reflective path runs.
    if (mask0 == 0x1.inv()) {
      return ShoppingListUpdateRequest(
          fullResponse = fullResponse!!,
          shoppingList = shoppingList ?: throw Util.missingProperty("shoppingList", "shoppinglist",
              reader)
      )
    }
    val localConstructorRef = constructorRef
    val constructor: Constructor<ShoppingListUpdateRequest> = if (localConstructorRef == null) {
      val newConstructor =
          ShoppingListUpdateRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          ShoppingList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = newConstructor
      newConstructor
    } else {
      localConstructorRef
    }
    // Arguments match the signature looked up above: the two properties, the mask, and null in the
    // marker slot. shoppingList is still required on this path.
    return constructor.newInstance(
        fullResponse,
        shoppingList ?: throw Util.missingProperty("shoppingList", "shoppinglist", reader),
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShoppingListUpdateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fullResponse")
    fullResponseAdapter.toJson(writer, value_.fullResponse)
    writer.name("shoppinglist")
    shoppingListAdapter.toJson(writer, value_.shoppingList)
    writer.endObject()
  }
}
