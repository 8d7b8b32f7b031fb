/*
 * Converts CardOwnerRequest to and from JSON for Moshi, with a single required string key,
 * cardNumber. fromJson reads the object once, keeps the last cardNumber value if the key repeats,
 * skips unknown keys and throws when cardNumber is null or absent; toJson writes just that key.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class CardOwnerRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CardOwnerRequest>() {
    private val options = JsonReader.Options.of("cardNumber")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "cardNumber",
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CardOwnerRequest" + ")"
    }

    override fun fromJson(reader: JsonReader): CardOwnerRequest {
        var cardNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected here, separately from the missing-key check after
                    // the loop.
                    cardNumber =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cardNumber",
                            "cardNumber",
                            reader,
                        )
                }
                -1 -> {
                    // Unknown keys are skipped with their values so parsing continues at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"other":1}, cardNumber stays null and this throws a missing-property error.
        return CardOwnerRequest(
            cardNumber = cardNumber ?: throw Util.missingProperty(
                "cardNumber",
                "cardNumber",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: CardOwnerRequest?) {
        // A null value throws; wrap the adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value.cardNumber)
        writer.endObject()
    }
}
