/*
 * Reads and writes ShoppingListStoreModeRequest as JSON. fromJson records in a bit mask whether
 * the coordinates key appeared. If it did, the normal constructor is called. Otherwise a
 * reflectively found constructor that takes the mask lets Kotlin apply the default of null. That
 * constructor is looked up once and kept for later calls.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import pt.bravitra.app.data.local.models.stores.Coordinates
import java.lang.reflect.Constructor

class ShoppingListStoreModeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShoppingListStoreModeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("listId", "coordinates")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "listId")

  private val coordinatesAdapter: JsonAdapter<Coordinates?> =
      moshi.adapter(Coordinates::class.java, emptySet(), "coordinates")

  /**
   * Volatile so that a constructor found on one thread is seen by other threads; a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ShoppingListStoreModeRequest>? = null

  override fun fromJson(reader: JsonReader): ShoppingListStoreModeRequest {
    var listId: String? = null
    var coordinates: Coordinates? = null
    // All bits start set, and each set bit means the matching parameter still needs its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> listId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("listId", "listId", reader)
        1 -> {
          coordinates = coordinatesAdapter.fromJson(reader)
          // Clearing bit 1, the second parameter, marks coordinates as given: -1 and 0xfffffffd
          // leaves exactly 0xfffffffd. A JSON null counts as given too.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equality holds only when the coordinates key was read, because no other branch changes
    // the mask.
    return if (mask0 == 0xfffffffd.toInt()) {
      ShoppingListStoreModeRequest(
          listId = listId ?: throw Util.missingProperty("listId", "listId", reader),
          coordinates = coordinates
      )
    } else {
      val localConstructor: Constructor<ShoppingListStoreModeRequest> = this.constructorRef ?:
          ShoppingListStoreModeRequest::class.java.getDeclaredConstructor(String::class.java, Coordinates::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // listId is still required and throws if missing; the trailing null fills the marker
      // parameter.
      localConstructor.newInstance(
          listId ?: throw Util.missingProperty("listId", "listId", reader),
          coordinates,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ShoppingListStoreModeRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listId")
    stringAdapter.toJson(writer, value.listId)
    writer.name("coordinates")
    coordinatesAdapter.toJson(writer, value.coordinates)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ShoppingListStoreModeRequest").append(')') }
}
