/*
 * Converts VirtualCardRegistrationResponse to and from a JSON object with cardNumber, cardType and
 * melneRiaStatus, all required and non-null. fromJson collects each field into a nullable local
 * regardless of key order, then calls the constructor and throws if any key was absent. toJson
 * writes the same keys in a fixed order through the same three adapters.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VirtualCardRegistrationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<VirtualCardRegistrationResponse>() {
    /**
     * Index order must match the when branches in fromJson: 0 cardNumber, 1 cardType, 2
     * melneRiaStatus.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cardNumber", "cardType", "melneRiaStatus")
    private val cardNumberAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "cardNumber"
    )
    /**
     * Parsing and writing of the card type enum are delegated to whatever adapter the Moshi
     * instance supplies for LoyaltyCard.Type.
     */
    private val cardTypeAdapter: JsonAdapter<LoyaltyCard.Type> = moshi.adapter(
        pt.bravitra.app.data.remote.models.response.LoyaltyCard.Type::class.java,
        emptySet(), "cardType"
    )
    private val melneRiaStatusAdapter: JsonAdapter<pt.bravitra.app.data.remote.models.response.LoyaltyCard.MelneRiaStatus> =
        moshi.adapter(
            pt.bravitra.app.data.remote.models.response.LoyaltyCard.MelneRiaStatus::class.java,
            emptySet(),
            "melneRiaStatus"
        )

    override fun fromJson(reader: JsonReader): VirtualCardRegistrationResponse {
        var cardNumber: String? = null
        var cardType: LoyaltyCard.Type? = null
        var melneRiaStatus: LoyaltyCard.MelneRiaStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull straight away, while a duplicated
                // key simply overwrites the earlier value.
                0 -> cardNumber = cardNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cardNumber",
                    "cardNumber", reader
                )

                1 -> cardType = cardTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cardType",
                    "cardType", reader
                )

                2 -> melneRiaStatus =
                    melneRiaStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "melneRiaStatus",
                        "melneRiaStatus", reader
                    )

                -1 -> {
                    // Keys outside options are skipped together with their values, so extra fields
                    // do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run only after endObject, so the whole object is consumed first;
        // the first absent key, in the order cardNumber, cardType, melneRiaStatus, is the one
        // reported.
        return VirtualCardRegistrationResponse(
            cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
            cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
            melneRiaStatus
                ?: throw Util.missingProperty("melneRiaStatus", "melneRiaStatus", reader)
        )
    }

    /**
     * Throws on a null value instead of writing JSON null, and always emits every field in this
     * order even though fromJson accepts any order.
     */
    override fun toJson(writer: JsonWriter, value: VirtualCardRegistrationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNumber")
        cardNumberAdapter.toJson(writer, value.cardNumber)
        writer.name("cardType")
        cardTypeAdapter.toJson(writer, value.cardType)
        writer.name("melneRiaStatus")
        melneRiaStatusAdapter.toJson(writer, value.melneRiaStatus)
        writer.endObject()
    }

    override fun toString(): String {
        // 53 is only the builder's starting capacity; the result is
        // GeneratedJsonAdapter(VirtualCardRegistrationResponse).
        return buildString(53) {
            append("GeneratedJsonAdapter(")
                .append("VirtualCardRegistrationResponse")
                .append(')')
        }
    }
}
