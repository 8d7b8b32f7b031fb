/*
 * Converts LoyaltyCardProvisoryV2 to and from a JSON object with the string fields
 * maskedCardNumber and hashedCardNumber, both handled by one String adapter from Moshi. fromJson
 * tracks which fields arrived in a bit mask and picks a constructor from it, while toJson
 * delegates to writeCard.
 */
package pt.bravitra.app.data.remote.models.local.pmCards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class LoyaltyCardProvisoryV2JsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyCardProvisoryV2>() {
  private val options: JsonReader.Options = JsonReader.Options.of("maskedCardNumber",
      "hashedCardNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "maskedCardNumber")

  @Volatile
  private var constructorCache: Constructor<LoyaltyCardProvisoryV2>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LoyaltyCardProvisoryV2)"

  override fun fromJson(reader: JsonReader): LoyaltyCardProvisoryV2 {
    // Every bit starts set. Reading maskedCardNumber clears bit 0 and reading hashedCardNumber
    // clears bit 1, and a repeated key just overwrites the value and clears the same bit again.
    var _mask = -1

    var maskedCardNumber: String? = null
    var hashedCardNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here rather than leaving the field unset.
          maskedCardNumber = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("maskedCardNumber", "maskedCardNumber", reader)
          _mask = _mask and 1.inv()

        }
        1 -> {
          hashedCardNumber = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hashedCardNumber", "hashedCardNumber", reader)
          _mask = _mask and 2.inv()

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // 0xfffffffc is -1 with bits 0 and 1 cleared, so this holds only when both fields were read.
    // Example: with only maskedCardNumber present the mask is -2 (0xfffffffe), so the else branch
    // runs with hashedCardNumber null.
    if (_mask == 0xfffffffc.toInt()) {
      // All parameters, call constructor
      return LoyaltyCardProvisoryV2(
        maskedCardNumber = maskedCardNumber!!,
        hashedCardNumber = hashedCardNumber!!
      )
    } else {
      // Found by reflection on first need, then reused from the volatile cache. Besides both
      // values it takes the mask of unread fields and a marker argument, which is passed as null.
      val localConstructor: Constructor<LoyaltyCardProvisoryV2> = this.constructorCache ?:
          LoyaltyCardProvisoryV2::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorCache = it }
      // Call the constructor with mask
      return localConstructor.newInstance(
        maskedCardNumber, // 0
        hashedCardNumber, // 1
        _mask, // mask
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LoyaltyCardProvisoryV2?) {
    writeCard(writer, value)
  }

  fun writeCard(writer: JsonWriter, value: LoyaltyCardProvisoryV2?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("maskedCardNumber")
    stringAdapter.toJson(writer, value.maskedCardNumber)
    writer.name("hashedCardNumber")
    stringAdapter.toJson(writer, value.hashedCardNumber)
    writer.endObject()
  }
}
