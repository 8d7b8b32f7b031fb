/*
 * Maps PriceCalculation objects to and from five-key JSON objects through Moshi, with the JSON key
 * "id" bound to the productId property. fromJson matches each key against the options table and
 * sends its value to the shared string or int adapter. It rejects explicit nulls, skips unknown
 * keys and clears one mask bit per key seen. With all five keys present it calls the primary
 * constructor. Otherwise it uses the cached synthetic default-argument constructor so that missing
 * properties take their defaults. toJson writes the same five keys in order.
 */
package pt.bravitra.app.data.local.models.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class PriceCalculationJsonAdapter(moshi: Moshi) : JsonAdapter<PriceCalculation>() {
    /**
     * Index 0 is the JSON name "id", which fills productId, not a property called id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "quantity", "priceLabel",
            "unitPriceLabel", "promotionCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "productId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")

    /**
     * Volatile shares the reflectively found constructor across threads, and a duplicate lookup
     * stores an equivalent value.
     */
    @Volatile
    private var constructorRef: Constructor<PriceCalculation>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PriceCalculation").append(')')
    }

    override fun fromJson(reader: JsonReader): PriceCalculation {
        var productId: String? = null
        // The zero is only a placeholder for the primitive slot when quantity is absent.
        var quantity: Int? = 0
        var priceLabel: String? = null
        var unitPriceLabel: String? = null
        var promotionCode: String? = null
        // Bit n is cleared when key n is read, so the mask records which properties still need
        // defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
              productId = stringAdapter.fromJson(reader)
              // The error names both the property productId and the JSON key "id" it came from.
              if (productId == null) throw Util.unexpectedNull("productId", "id", reader)
              mask0 = mask0 and 1.inv()
            }
            1 -> {
              quantity = intAdapter.fromJson(reader)
              if (quantity == null) throw Util.unexpectedNull("quantity", "quantity", reader)
              mask0 = mask0 and 2.inv()
            }
            2 -> {
              priceLabel = stringAdapter.fromJson(reader)
              if (priceLabel == null) throw Util.unexpectedNull("priceLabel", "priceLabel", reader)
              mask0 = mask0 and 4.inv()
            }
            3 -> {
              unitPriceLabel = stringAdapter.fromJson(reader)
              if (unitPriceLabel == null) throw Util.unexpectedNull("unitPriceLabel",
                      "unitPriceLabel", reader)
              mask0 = mask0 and 8.inv()
            }
            4 -> {
              promotionCode = stringAdapter.fromJson(reader)
              if (promotionCode == null) throw Util.unexpectedNull("promotionCode", "promotionCode",
                      reader)
              mask0 = mask0 and 16.inv()
            }
            -1 -> {
              // Unknown keys lose both the name and the value so the reader stays positioned on
              // the next key.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // Five cleared bits give -1 and ~31 = -32; if only promotionCode is missing, mask0 is -16
        // and the defaults path runs.
        if (mask0 == -32) {
          return PriceCalculation(productId as String, quantity as Int, priceLabel as String,
              unitPriceLabel as String, promotionCode as String)
        } else {
          // The lookup matches the five property types followed by the int mask and the marker
          // type of Kotlin's default-argument constructor.
          val localConstructor = constructorRef ?:
              PriceCalculation::class.java.getDeclaredConstructor(String::class.java,
                      Int::class.javaPrimitiveType, String::class.java, String::class.java,
                      String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                      .also { constructorRef = it }
          // The trailing null fills the marker parameter.
          return localConstructor.newInstance(productId, quantity, priceLabel, unitPriceLabel,
              promotionCode, mask0, null)
        }
      }

    /**
     * A null value throws here, so nullable values need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: PriceCalculation?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // productId is written under "id", which mirrors the key fromJson expects so output reads
      // back unchanged.
      writer.name("id")
      stringAdapter.toJson(writer, value_.productId)
      writer.name("quantity")
      intAdapter.toJson(writer, value_.quantity)
      writer.name("priceLabel")
      stringAdapter.toJson(writer, value_.priceLabel)
      writer.name("unitPriceLabel")
      stringAdapter.toJson(writer, value_.unitPriceLabel)
      writer.name("promotionCode")
      stringAdapter.toJson(writer, value_.promotionCode)
      writer.endObject()
    }
}
