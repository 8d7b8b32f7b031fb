/*
 * Converts VerifyNumber to and from a JSON object with the keys status, message and consents,
 * where the status key feeds the statusId property. fromJson reads the fields in any order into
 * locals and uses a bit mask to record whether consents appeared. It then builds the object
 * through either the plain constructor or a reflected defaults constructor, which it caches in
 * constructorRef. toJson writes the three keys in a fixed order using the same per-field adapters.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VerifyNumberJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyNumber>() {
    /**
     * The selection index follows this order: 0 is status, 1 is message and 2 is consents, while
     * selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "message", "consents")
    private val statusIdAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType, emptySet(),
        "statusId"
    )
    private val messageAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "message"
    )
    private val consentsAdapter: JsonAdapter<pt.bravitra.app.data.remote.models.response.Consent?> =
        moshi.adapter<pt.bravitra.app.data.remote.models.response.Consent>(
            pt.bravitra.app.data.remote.models.response.Consent::class.java, emptySet(),
            "consents"
        )

    /**
     * Filled on the first fromJson call that needs defaults and reused afterwards, so the
     * reflective constructor lookup is not repeated on later calls.
     */
    @Volatile
    private var constructorRef: Constructor<VerifyNumber>? = null

    override fun fromJson(reader: JsonReader): pt.bravitra.app.data.remote.models.response.VerifyNumber {
        var statusId: Int? = null
        var message: String? = null
        var consents: pt.bravitra.app.data.remote.models.response.Consent? = null
        // Each cleared bit marks a parameter with a default value that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a present key throws at once, and a repeated key overwrites the
                // earlier value.
                0 -> statusId = statusIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "statusId",
                    "status", reader
                )

                1 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message", reader
                )

                2 -> {
                    consents =
                        consentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "consents",
                            "consents", reader
                        )
                    // Clearing bit 2 records that consents was supplied, so its default must not
                    // be applied.
                    mask0 = mask0 and (1 shl 2).inv()
                }

                -1 -> {
                    // Unknown keys are consumed together with their values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 2 cleared (-1 and ~4) equals -5, so this branch runs exactly when consents
        // was read and every argument can be passed directly.
        if (mask0 == -5) {
            return pt.bravitra.app.data.remote.models.response.VerifyNumber(
                statusId ?: throw Util.missingProperty("statusId", "status", reader),
                message ?: throw Util.missingProperty("message", "message", reader),
                consents as pt.bravitra.app.data.remote.models.response.Consent
            )
        }
        // Some defaults are needed, so use the synthetic constructor that takes the mask
        val localConstructor: Constructor<VerifyNumber> = this.constructorRef
            ?: VerifyNumber::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                pt.bravitra.app.data.remote.models.response.Consent::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Here the mask still has bit 2 set, which tells the defaults constructor to use the
        // declared default for consents; statusId and message are still required and throw when
        // absent.
        return localConstructor.newInstance(
            statusId ?: throw Util.missingProperty("statusId", "status", reader),
            message ?: throw Util.missingProperty("message", "message", reader),
            consents,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: pt.bravitra.app.data.remote.models.response.VerifyNumber?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusIdAdapter.toJson(writer, value.statusId)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("consents")
        consentsAdapter.toJson(writer, value.consents)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(")
                .append("VerifyNumber")
                .append(')')
        }
    }
}
