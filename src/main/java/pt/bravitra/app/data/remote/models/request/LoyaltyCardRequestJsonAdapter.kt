/*
 * Converts LoyaltyCardRequest to and from a JSON object with four string keys: id, requesterName,
 * requesterPhoneNumber and cardNumber. fromJson reads the keys in any order through one shared
 * String adapter and records in a bitmask which of them arrived. If all four arrived, it calls the
 * constructor directly. Otherwise it builds the object through the synthetic defaults constructor,
 * which is looked up once by reflection and cached. toJson always writes all four keys in a fixed
 * order.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoyaltyCardRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LoyaltyCardRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "requesterName",
      "requesterPhoneNumber", "cardNumber")

    /**
     * One adapter serves all four fields, since each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      kotlin.collections.emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<LoyaltyCardRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LoyaltyCardRequest)"

    override fun fromJson(reader: JsonReader): LoyaltyCardRequest {
        var id: String? = null
        var requesterName: String? = null
        var requesterPhoneNumber: String? = null
        var cardNumber: String? = null
        // Starts with every bit set; bits 0 to 3 stand for the four parameters in declaration
        // order, and each successful read clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                      reader)
                    // A JSON null throws before this line, so the bit is cleared only for a real
                    // value.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    requesterName = stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("requesterName", "requesterName", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    requesterPhoneNumber = stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("requesterPhoneNumber", "requesterPhoneNumber", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    cardNumber = stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("cardNumber", "cardNumber", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("DEPRECATION")
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            LoyaltyCardRequest(
                    id = id as String,
                    requesterName = requesterName as String,
                    requesterPhoneNumber = requesterPhoneNumber as String,
                    cardNumber = cardNumber as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<LoyaltyCardRequest> = this.constructorRef ?:
            LoyaltyCardRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Absent fields are passed as null; the set bits in mask0 tell the synthetic
            // constructor which arguments to replace with defaults, and the final null fills the
            // marker parameter.
            localConstructor.newInstance(
                    id,
                    requesterName,
                    requesterPhoneNumber,
                    cardNumber,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyCardRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, even one that took its default on reading.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("requesterName")
        stringAdapter.toJson(writer, value_.requesterName)
        writer.name("requesterPhoneNumber")
        stringAdapter.toJson(writer, value_.requesterPhoneNumber)
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.endObject()
    }
}
