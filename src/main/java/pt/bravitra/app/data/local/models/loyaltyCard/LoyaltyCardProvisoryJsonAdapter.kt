/*
 * Converts LoyaltyCardProvisory to and from a JSON object with three string fields, using Moshi.
 * fromJson matches names against a prebuilt options table and records which fields appeared in a
 * bitmask. It then calls either the primary constructor or, when a field is absent, a reflective
 * defaults constructor cached in constructorRef. toJson writes all three fields in a fixed order
 * and throws on a null value.
 */
package pt.bravitra.app.data.local.models.loyaltyCard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [LoyaltyCardProvisory].
 */
class LoyaltyCardProvisoryJsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyCardProvisory>() {
  /**
   * The order of names here fixes the indexes 0, 1 and 2 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("maskedCardNumber", "hashedCardNumber",
      "cardNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "maskedCardNumber")

  @Volatile
  private var constructorRef: Constructor<LoyaltyCardProvisory>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LoyaltyCardProvisory").append(')')
    }

  override fun fromJson(reader: JsonReader): LoyaltyCardProvisory {
    var maskedCardNumber: String? = null
    var hashedCardNumber: String? = null
    var cardNumber: String? = null
    // Each of the low three bits stays set until its field is read, and -1 starts with every bit
    // set.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          maskedCardNumber = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maskedCardNumber", "maskedCardNumber", reader)
          // Clearing bit 0 marks maskedCardNumber as present, while an explicit JSON null throws
          // instead.
          mask = mask and 1.inv()
        }
        1 -> {
          hashedCardNumber = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hashedCardNumber", "hashedCardNumber", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          cardNumber = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber", "cardNumber", reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three fields were read: call the primary constructor directly
    if (mask == -8) {
      return LoyaltyCardProvisory(
        maskedCardNumber = maskedCardNumber!!,
        hashedCardNumber = hashedCardNumber!!,
        cardNumber = cardNumber!!
      )
    } else {
      // The volatile field is read once into a local, so a race only repeats the lookup.
      var localConstructor: Constructor<LoyaltyCardProvisory>? = this.constructorRef
      if (localConstructor == null) {
        // The synthetic constructor takes the three values, the mask and a marker, and the mask
        // selects which parameters get their Kotlin defaults.
        localConstructor = LoyaltyCardProvisory::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The trailing null fills the marker parameter.
      return localConstructor!!.newInstance(maskedCardNumber, hashedCardNumber, cardNumber, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: LoyaltyCardProvisory?) {
    if (value == null) {
      // Nullable values must go through a nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("maskedCardNumber")
    this.stringAdapter.toJson(writer, value.maskedCardNumber)
    writer.name("hashedCardNumber")
    this.stringAdapter.toJson(writer, value.hashedCardNumber)
    writer.name("cardNumber")
    this.stringAdapter.toJson(writer, value.cardNumber)
    writer.endObject()
  }
}
