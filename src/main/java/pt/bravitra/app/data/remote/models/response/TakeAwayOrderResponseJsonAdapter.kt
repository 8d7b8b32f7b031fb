/*
 * Converts TakeAwayOrderResponse to and from a JSON object with the keys order and message.
 * fromJson marks each key it reads in a bitmask. If both keys are present it calls the constructor
 * directly. Otherwise it passes the mask to the default-arguments constructor overload, which is
 * found once by reflection and cached in a volatile field, so absent keys take the class's
 * declared defaults. toJson always writes both keys.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pt.bravitra.app.data.local.models.takeaway.TakeAwayOrder

class TakeAwayOrderResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TakeAwayOrderResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("order", "message")
    /**
     * This adapter is nullable, so a JSON null for order is accepted and kept, unlike for message.
     */
    private val nullableTakeAwayOrderAdapter: JsonAdapter<TakeAwayOrder?> =
        moshi.adapter(TakeAwayOrder::class.java, emptySet(), "order")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<TakeAwayOrderResponse>? = null

    override fun fromJson(reader: JsonReader): TakeAwayOrderResponse {
        var order: TakeAwayOrder? = null
        var message: String? = null
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The bit is cleared even when the value is a JSON null, so that explicit null
                    // is used rather than the default.
                    order = nullableTakeAwayOrderAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    message =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "message",
                            "message",
                            reader
                        )
                    // Bit 1 marks message. A JSON null for message fails here instead of falling
                    // back to the default.
                    mask = mask and 0x2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc has bits 0 and 1 cleared, meaning both keys were read. Example:
        // {"order":null} leaves 0xfffffffe, so bit 1 is set and message takes its default.
        return if (mask == 0xfffffffc.toInt()) {
            TakeAwayOrderResponse(
                order = order,
                message = message!!
            )
        } else {
            // Some properties were absent: use the synthetic constructor that applies defaults by mask
            val localConstructor: Constructor<TakeAwayOrderResponse> =
                constructorRef ?: TakeAwayOrderResponse::class.java.getDeclaredConstructor(
                    TakeAwayOrder::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // message may still be null here when its key was absent. The set mask bit tells the
            // constructor to replace it with the default.
            localConstructor.newInstance(
                order,
                message,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TakeAwayOrderResponse?) {
        writeResponse(writer, value)
    }

    private fun writeResponse(writer: JsonWriter, response: TakeAwayOrderResponse?) = with(writer) {
        response ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        beginObject()
        name("order")
        // order is passed as it is, including null, through the nullable adapter.
        nullableTakeAwayOrderAdapter.toJson(this, response.order)
        name("message")
        stringAdapter.toJson(this, response.message)
        endObject()
    }

    /**
     * The capacity 43 equals the length of the returned label.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("TakeAwayOrderResponse")
        append(')')
    }
}
