/*
 * Reads and writes ConfirmationEmailRequest as a JSON object whose one field, phoneNumber, goes
 * through a String adapter obtained from Moshi. Any other keys are skipped on read.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class ConfirmationEmailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConfirmationEmailRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  override fun toString(): String = "GeneratedJsonAdapter(ConfirmationEmailRequest)"

  override fun fromJson(reader: JsonReader): ConfirmationEmailRequest {
    // Stays null until the key is seen, and a duplicate key overwrites it with the last value.
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull here, while an absent key is caught later by
        // missingProperty, so the two cases fail with different errors.
        0 -> phoneNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConfirmationEmailRequest(
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ConfirmationEmailRequest?) {
    writeRequest(writer, value)
  }

  /**
   * Throws on null instead of writing JSON null. toJson behaves the same way because it only
   * delegates here.
   */
  fun writeRequest(writer: JsonWriter, value: ConfirmationEmailRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.endObject()
  }
}
