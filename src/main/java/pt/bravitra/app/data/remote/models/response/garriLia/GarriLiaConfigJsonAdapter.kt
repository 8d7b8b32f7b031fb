/*
 * Reads and writes a GarriLiaConfig as a JSON object with five boolean keys, and one Moshi boolean
 * adapter serves every field. fromJson walks the object once. It matches each key against the
 * options table by index and clears one mask bit per key found. Once the object closes, the mask
 * decides between the plain constructor and a defaults constructor that is looked up by reflection
 * and then cached. toJson writes the five keys back in a fixed order.
 */
package pt.bravitra.app.data.remote.models.response.garriLia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GarriLiaConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GarriLiaConfig>() {

  /**
   * The position of each name is the index selectName returns, so this order must match the when
   * branches in fromJson; a name not in the table yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "gameEnabled",
      "canRedeem",
      "canRegister",
      "showTooltip",
      "showSnowglobeEffect"
  )

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "gameEnabled")

  /**
   * Looked up the first time a JSON object lacks a key, then reused; if two threads race here,
   * both at worst do the lookup and store equivalent values.
   */
  @Volatile
  private var constructorRef: Constructor<GarriLiaConfig>? = null

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("GarriLiaConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): GarriLiaConfig {
    // These starting values only fill parameter slots; for an absent key the mask makes the
    // constructor use the class default instead.
    var gameEnabled0: Boolean? = false
    var canRedeem0: Boolean? = false
    var canRegister0: Boolean? = false
    var showTooltip0: Boolean? = false
    var showSnowglobeEffect0: Boolean? = false
    // Starts with all 32 bits set; bit i stands for the i-th constructor parameter and is cleared
    // once its key is read, so a repeated key only overwrites the value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          gameEnabled0 = booleanAdapter.fromJson(reader)
          // A null result is rejected with an error naming the property, not replaced by the
          // default.
          if (gameEnabled0 == null) {
            throw Util.unexpectedNull("gameEnabled", "gameEnabled", reader)
          }
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          canRedeem0 = booleanAdapter.fromJson(reader)
          if (canRedeem0 == null) {
            throw Util.unexpectedNull("canRedeem", "canRedeem", reader)
          }
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          canRegister0 = booleanAdapter.fromJson(reader)
          if (canRegister0 == null) {
            throw Util.unexpectedNull("canRegister", "canRegister", reader)
          }
          mask0 = mask0 and 0x0004.inv()
        }
        3 -> {
          showTooltip0 = booleanAdapter.fromJson(reader)
          if (showTooltip0 == null) {
            throw Util.unexpectedNull("showTooltip", "showTooltip", reader)
          }
          mask0 = mask0 and 0x0008.inv()
        }
        4 -> {
          showSnowglobeEffect0 = booleanAdapter.fromJson(reader)
          if (showSnowglobeEffect0 == null) {
            throw Util.unexpectedNull("showSnowglobeEffect", "showSnowglobeEffect", reader)
          }
          mask0 = mask0 and 0x0010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the five low bits gives 0xFFFFFFE0. Example: if only gameEnabled and canRedeem are
    // present, the mask is -1 and not 0x3 = 0xFFFFFFFC, so bits 2 to 4 stay set and the class
    // defaults fill canRegister, showTooltip and showSnowglobeEffect.
    return if (mask0 == 0xFFFFFFE0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      GarriLiaConfig(
          gameEnabled = gameEnabled0!!,
          canRedeem = canRedeem0!!,
          canRegister = canRegister0!!,
          showTooltip = showTooltip0!!,
          showSnowglobeEffect = showSnowglobeEffect0!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<GarriLiaConfig> = this.constructorRef ?:
              GarriLiaConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it
              }
      // The arguments follow the declared parameter order, then the mask, then a null marker that
      // exists only to select this constructor overload.
      localConstructor.newInstance(
          gameEnabled0,
          canRedeem0,
          canRegister0,
          showTooltip0,
          showSnowglobeEffect0,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GarriLiaConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written even when it equals its default, so each output object holds all five
    // keys.
    writer.beginObject()
    writer.name("gameEnabled")
    booleanAdapter.toJson(writer, value_.gameEnabled)
    writer.name("canRedeem")
    booleanAdapter.toJson(writer, value_.canRedeem)
    writer.name("canRegister")
    booleanAdapter.toJson(writer, value_.canRegister)
    writer.name("showTooltip")
    booleanAdapter.toJson(writer, value_.showTooltip)
    writer.name("showSnowglobeEffect")
    booleanAdapter.toJson(writer, value_.showSnowglobeEffect)
    writer.endObject()
  }
}
