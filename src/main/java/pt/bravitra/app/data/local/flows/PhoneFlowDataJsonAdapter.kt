/*
 * Reads and writes PhoneFlowData as a JSON object with phoneNumber and consents keys. fromJson
 * records each key it finds in a bitmask. If both keys appeared, it calls the constructor
 * directly. Otherwise it calls the defaults constructor by reflection, so missing fields take
 * their Kotlin defaults, and it caches that constructor after the first lookup.
 */
package pt.bravitra.app.data.local.flows

import pt.bravitra.app.data.remote.models.response.Consent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class PhoneFlowDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PhoneFlowData>() {
  /**
   * The key order here sets the indexes that selectName returns: 0 for phoneNumber and 1 for
   * consents.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber", "consents")

  private val phoneNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "phoneNumber")

  private val consentsAdapter: JsonAdapter<Consent?> = moshi.adapter(Consent::class.java,
      emptySet(), "consents")

  @Volatile
  private var constructorRef: Constructor<PhoneFlowData>? = null

  override fun fromJson(reader: JsonReader): PhoneFlowData {
    // Every bit starts set, and bit 0 is cleared when phoneNumber is read and bit 1 when consents
    // is read, so a bit still set means that parameter takes its default.
    var mask0 = -1
    var phoneNumber: String? = null
    var consents: Consent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // phoneNumber
          phoneNumber = phoneNumberAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          consents = consentsAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, reading both keys clears bits 0 and 1 of -1 and gives 0xfffffffc, but reading
    // only phoneNumber leaves bit 1 set, so the reflective path gives consents its default null.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      PhoneFlowData(
        phoneNumber = phoneNumber as String,
        consents = consents
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PhoneFlowData> = this.constructorRef ?:
          PhoneFlowData::class.java.getDeclaredConstructor(String::class.java, Consent::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
              this.constructorRef = it }
      localConstructor.newInstance(phoneNumber, consents, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PhoneFlowData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phoneNumber")
    phoneNumberAdapter.toJson(writer, value_.phoneNumber)
    writer.name("consents")
    consentsAdapter.toJson(writer, value_.consents)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PhoneFlowData").append(')') }
}
