/*
 * Converts VirtualLoyaltyCardAddress to and from a JSON object with the string fields "email" and
 * "mobile". fromJson reads the object once and records in a bitmask which of the two names it
 * found. It then calls the primary constructor if both were found, or the cached reflective
 * defaults constructor with that mask if either was absent. toJson writes both fields every time.
 */
package pt.bravitra.app.data.local.models.loyaltyCard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VirtualLoyaltyCardAddressJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VirtualLoyaltyCardAddress>() {
  /**
   * The position of each name is the index that selectName returns, so case 0 is email and case 1
   * is mobile; if the names are reordered, the when branches must change to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "mobile")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "email")

  @Volatile
  private var constructorRef: Constructor<VirtualLoyaltyCardAddress>? = null

  /**
   * Capacity 47 is the exact length of the result: 21 characters of prefix, 25 of class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("VirtualLoyaltyCardAddress").append(')')
    }

  override fun fromJson(reader: JsonReader): VirtualLoyaltyCardAddress {
    var email: String? = null
    var mobile: String? = null
    // Every bit starts set, and each one is cleared when its field is read: bit 0 for email and
    // bit 1 for mobile.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // email
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
          mask0 = mask0 and 0x0000001.inv()
        }
        1 -> {
          // mobile
          mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile",
              reader)
          mask0 = mask0 and 0x0000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"email":"a","mobile":"b"} both low bits are cleared and the mask equals this value.
    // With only email present the mask is -2, so control falls through to the reflective call.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VirtualLoyaltyCardAddress(
          email = email!!,
          mobile = mobile!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    return (this.constructorRef ?: VirtualLoyaltyCardAddress::class.java.getDeclaredConstructor(
        String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }).newInstance(
        email, mobile,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: VirtualLoyaltyCardAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("mobile")
    stringAdapter.toJson(writer, value_.mobile)
    writer.endObject()
  }
}
