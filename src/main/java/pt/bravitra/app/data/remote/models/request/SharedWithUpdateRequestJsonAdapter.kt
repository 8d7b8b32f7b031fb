/*
 * Reads and writes SharedWithUpdateRequest as JSON, renaming id to listId and users to sharedWith.
 * Strings go through one String adapter and the user list through a List<FriendLight> adapter.
 * Each FriendLight element is handled by whatever adapter Moshi supplies for that class.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import pt.bravitra.app.data.local.models.shoppinglist.FriendLight

class SharedWithUpdateRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SharedWithUpdateRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("listId", "sharedWith")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Types.newParameterizedType keeps the element type, so elements decode as FriendLight rather
   * than as untyped maps.
   */
  private val listAdapter: JsonAdapter<List<FriendLight>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FriendLight::class.java), emptySet(),
      "users")

  override fun fromJson(reader: JsonReader): SharedWithUpdateRequest {
    var id: String? = null
    var users: List<FriendLight>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "listId",
            reader)
        // An empty array yields an empty list and is accepted; only a JSON null or a missing key
        // fails.
        1 -> users = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users", "sharedWith",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required, so a missing key throws only after the whole object has been
    // consumed.
    return SharedWithUpdateRequest(
        id = id ?: throw Util.missingProperty("id", "listId", reader),
        users = users ?: throw Util.missingProperty("users", "sharedWith", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SharedWithUpdateRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listId")
    stringAdapter.toJson(writer, value.id)
    writer.name("sharedWith")
    listAdapter.toJson(writer, value.users)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SharedWithUpdateRequest").append(')')
      }
}
