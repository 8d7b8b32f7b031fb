/*
 * Reads and writes DeviceTokenRequest as JSON with the keys "platform", "handle" and "egoiEvents",
 * where "handle" maps to the token property. fromJson records in a bit mask whether egoiEvents was
 * present. If it was, it calls the normal constructor. Otherwise it calls the Kotlin
 * default-arguments constructor through reflection, so the class's own default for that parameter
 * applies. The reflected constructor is looked up once and cached in constructorRef.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import pt.bravitra.app.data.local.models.egoi.EgoiEvent

class DeviceTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceTokenRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("platform", "handle", "egoiEvents")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "platform")

    private val egoiEventsAdapter: JsonAdapter<List<EgoiEvent>> = moshi.adapter(Types.newParameterizedType(List::class.java, EgoiEvent::class.java), setOf(), "egoiEvents")

    /**
     * Volatile so that a constructor cached by one thread is visible to others; two threads racing
     * may both look it up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceTokenRequest>? = null

    override fun fromJson(reader: JsonReader): DeviceTokenRequest {
        reader.beginObject()
        var _platform: String? = null
        var _handle: String? = null
        // The mask starts with every bit set. Bit 0x4, for the third constructor parameter, is
        // cleared only once egoiEvents has been read.
        var _mask1 = -1
        var _egoiEvents: List<EgoiEvent>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _platform = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("platform", "platform", reader)
                1 -> _handle = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("token", "handle", reader)
                2 -> {
                    _egoiEvents = egoiEventsAdapter.fromJson(reader)
                        ?: throw unexpectedNull("egoiEvents", "egoiEvents", reader)
                    // Clearing bit 0x4 from -1 gives -5, the value tested after the loop.
                    _mask1 = _mask1 and 0x00000004.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -5 means egoiEvents was supplied, so the cast below never sees null. For
        // example, input with no egoiEvents key leaves the mask at -1 and takes the reflective
        // branch.
        if (_mask1 == -5) {
            return DeviceTokenRequest(
                platform = _platform ?: throw missingProperty("platform", "platform", reader),
                token = _handle ?: throw missingProperty("token", "handle", reader),
                egoiEvents = _egoiEvents as List<EgoiEvent>
            )
        } else {
            // The extra Int and marker parameters select the synthetic default-arguments
            // constructor. A set bit in the mask makes it ignore the null passed for egoiEvents
            // and use the declared default instead.
            val localConstructor: Constructor<DeviceTokenRequest> = this.constructorRef ?:
                    DeviceTokenRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                _platform ?: throw missingProperty("platform", "platform", reader),
                _handle ?: throw missingProperty("token", "handle", reader),
                _egoiEvents,
                _mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("handle")
        stringAdapter.toJson(writer, value_.token)
        writer.name("egoiEvents")
        egoiEventsAdapter.toJson(writer, value_.egoiEvents)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DeviceTokenRequest").append(')')
    }
}
