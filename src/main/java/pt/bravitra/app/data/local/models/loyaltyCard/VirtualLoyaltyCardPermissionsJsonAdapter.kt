/*
 * Converts VirtualLoyaltyCardPermissions to and from a JSON object that holds three booleans.
 * fromJson reads whichever of "communications", "geoLocation" and "analytics" appear, clears one
 * mask bit for each field it reads, and skips unknown names together with their values. A complete
 * object goes straight to the primary constructor. A partial one goes to the reflective defaults
 * constructor, which uses the mask to choose defaults for the missing flags. toJson writes all
 * three fields every time.
 */
package pt.bravitra.app.data.local.models.loyaltyCard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VirtualLoyaltyCardPermissionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VirtualLoyaltyCardPermissions>() {
  /**
   * Positions 0, 1 and 2 are the selectName results handled by the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("communications", "geoLocation",
      "analytics")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "communications")

  @Volatile
  private var constructorRef: Constructor<VirtualLoyaltyCardPermissions>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("VirtualLoyaltyCardPermissions").append(')')
    }

  override fun fromJson(reader: JsonReader): VirtualLoyaltyCardPermissions {
    // These starting values reach the constructor only for fields missing from the JSON. In that
    // case their mask bits are still set, so the defaults constructor ignores them.
    var communications: Boolean = false
    var geoLocation: Boolean = false
    var analytics: Boolean = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // communications
          communications = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("communications", "communications", reader)
          mask0 = mask0 and 0x0000001.inv()
        }
        1 -> {
          // geoLocation
          geoLocation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoLocation",
              "geoLocation", reader)
          mask0 = mask0 and 0x0000002.inv()
        }
        2 -> {
          // analytics
          analytics = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("analytics",
              "analytics", reader)
          mask0 = mask0 and 0x0000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has bits 0 to 2 cleared. For {"analytics":true} only bit 2 is cleared, which
    // gives -5, so control falls through to the reflective call.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VirtualLoyaltyCardPermissions(
          communications = communications,
          geoLocation = geoLocation,
          analytics = analytics
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    return (this.constructorRef ?: VirtualLoyaltyCardPermissions::class.java.getDeclaredConstructor(
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
        communications, geoLocation, analytics, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: VirtualLoyaltyCardPermissions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("communications")
    booleanAdapter.toJson(writer, value_.communications)
    writer.name("geoLocation")
    booleanAdapter.toJson(writer, value_.geoLocation)
    writer.name("analytics")
    booleanAdapter.toJson(writer, value_.analytics)
    writer.endObject()
  }
}
