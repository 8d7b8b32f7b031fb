/*
 * Converts ClubListResponse to and from a JSON object with keys "total" and "items", using an Int
 * adapter and a List<Club> adapter taken from the shared Moshi instance. fromJson clears one mask
 * bit per key read and throws on JSON nulls. When both keys appear it calls the constructor
 * directly; otherwise it passes the mask to a cached reflected constructor so that missing
 * parameters take their defaults.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pt.bravitra.app.data.local.models.clubs.Club

internal class ClubListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClubListResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("total", "items")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
    Int::class.javaPrimitiveType, emptySet(),
    "total"
  )

  private val listAdapter: JsonAdapter<List<Club>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Club::class.java), emptySet(),
      "items")

  @Volatile
  private var constructorRef: Constructor<ClubListResponse>? = null

  override fun toJson(writer: JsonWriter, value: ClubListResponse?) {
    writeValue(writer, value)
  }

  override fun fromJson(reader: JsonReader): ClubListResponse {
    // total starts at 0 rather than null, so a non-null Int reaches newInstance even when "total"
    // is absent; bit 0 left set then makes the constructor use its default instead.
    var total: Int? = 0
    var items: List<Club>? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "total", "total", reader
          )
          mask = mask and 0xfffffffe.toInt() // mark total as read
        }
        1 -> {
          items = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
              reader)
          mask = mask and 0xfffffffd.toInt() // mark items as read
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -4 means bits 0 and 1 are both cleared. With only "items" present the mask is -1 with bit 1
    // cleared, that is -3, so the reflected path runs.
    if (mask == -4) {
      return ClubListResponse(total = total!!, items = items as List<Club>)
    } else {
      val localConstructor: Constructor<ClubListResponse> = constructorRef
          ?: ClubListResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      return localConstructor.newInstance(total,
          items,
          mask,
          null)
    }
  }

  /**
   * Capacity 38 is the exact length of "GeneratedJsonAdapter(ClubListResponse)".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ClubListResponse").append(')')
    }

  fun writeValue(writer: JsonWriter, response: ClubListResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, response.total)
    writer.name("items")
    listAdapter.toJson(writer, response.items)
    writer.endObject()
  }
}
