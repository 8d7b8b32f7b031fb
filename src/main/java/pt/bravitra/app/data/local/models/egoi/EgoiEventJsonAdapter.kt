/*
 * Maps EgoiEvent to and from a JSON object with the keys "contact", "messageHash" and "deviceId".
 * Both strings share one String adapter, and deviceId uses the primitive Int adapter. fromJson
 * records the keys it sees in a bit mask. If all three arrive it calls the primary constructor;
 * otherwise it calls the defaults-aware constructor, looked up by reflection the first time it is
 * needed and then cached, so absent properties take their declared defaults. toJson always writes
 * the three keys in that order.
 */
package pt.bravitra.app.data.local.models.egoi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class EgoiEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EgoiEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contact", "messageHash",
      "deviceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contact")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "deviceId")

  @Volatile
  private var cachedConstructor: Constructor<EgoiEvent>? = null

  /**
   * 31 is the length of "GeneratedJsonAdapter(EgoiEvent)".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("EgoiEvent").append(')') }

  override fun fromJson(reader: JsonReader): EgoiEvent {
    var contact: String? = null
    var messageHash: String? = null
    // This starts at 0 only because an Int cannot hold "unset"; when the key is absent, the mask
    // bit makes the constructor ignore this value.
    var deviceId: Int = 0
    // Each set bit marks a property not read yet; the default-arguments constructor fills those in
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          contact = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contact",
              "contact", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          messageHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageHash",
              "messageHash", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // A JSON null for deviceId is rejected rather than read as 0.
          deviceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
              "deviceId", reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 means bits 0 to 2 are cleared. Example: input with only "contact" gives -1 & ~1 = -2, so
    // messageHash and deviceId fall back to their defaults through the reflective constructor.
    return if (mask0 == -8) {
      EgoiEvent(
        contact = contact!!,
        messageHash = messageHash!!,
        deviceId = deviceId
      )
    } else {
      // The parameter types must match the constructor exactly: the three properties, then the Int
      // mask, then the marker class.
      val localConstructor: Constructor<EgoiEvent> = cachedConstructor ?:
          EgoiEvent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
      localConstructor.newInstance(
          contact,
          messageHash,
          deviceId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EgoiEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contact")
    stringAdapter.toJson(writer, value_.contact)
    writer.name("messageHash")
    stringAdapter.toJson(writer, value_.messageHash)
    writer.name("deviceId")
    intAdapter.toJson(writer, value_.deviceId)
    writer.endObject()
  }
}
