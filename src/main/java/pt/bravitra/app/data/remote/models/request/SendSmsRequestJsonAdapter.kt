/*
 * Converts SendSmsRequest to and from JSON and keeps the Kotlin default of null for consent when
 * the "consents" key is absent. fromJson records in a bit mask whether consents was seen. When it
 * was, the primary constructor is called directly. Otherwise the Kotlin defaults constructor is
 * called through reflection with that mask, so the default is applied.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pt.bravitra.app.data.remote.models.response.Consent

/**
 * Moshi JSON adapter that reads and writes [SendSmsRequest].
 */
class SendSmsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SendSmsRequest>() {

    @Volatile
    private var constructorRef: Constructor<SendSmsRequest>? = null

    private val options = JsonReader.Options.of("phoneNumber", "consents")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "phoneNumber")
    private val consentAdapter = moshi.adapter<Consent>(Consent::class.java, emptySet(), "consent")

    override fun fromJson(reader: JsonReader): SendSmsRequest {
        var phoneNumber: String? = null
        var consent: Consent? = null
        // Bit 1 is cleared once "consents" was read; a set bit lets the default value apply
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phoneNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                1 -> {
                    consent = consentAdapter.fromJson(reader)
                    // Worked value: mask0 starts as -1 with all bits set, and clearing bit 1 gives
                    // -3, the value compared against below.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // consents is the only defaulted parameter, so mask0 is either -1 or -3; -3 means the key
        // arrived, even with a JSON null, and no default is needed.
        if (mask0 == (1 shl 1).inv()) {
            return SendSmsRequest(
                phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
                consent = consent
            )
        }
        // Missing optional fields go through the synthetic defaults constructor
        val localConstructor: Constructor<SendSmsRequest> = this.constructorRef
            ?: SendSmsRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Consent::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments are the two properties, the mask telling the constructor which parameters take
        // defaults, and null for the marker parameter; a missing phoneNumber still throws before
        // the constructor is invoked.
        return localConstructor.newInstance(
            phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
            consent,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SendSmsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("consents")
        consentAdapter.toJson(writer, value.consent)
        writer.endObject()
    }

    override fun toString(): String {
        return (
            StringBuilder(36)
                .append("GeneratedJsonAdapter(")
                .append("SendSmsRequest")
                .append(')')
            ).toString()
    }
}
