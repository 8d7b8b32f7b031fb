/*
 * Converts CouponsRequest to and from a JSON object whose card number sits under the key
 * "ompdCard" rather than the property name. fromJson walks the object once, matching each key
 * against options by index. It builds the request only after both fields were seen. toJson writes
 * both keys in a fixed order.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CouponsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CouponsRequest>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is chosenStoreId, 1 is
     * ompdCard.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chosenStoreId", "ompdCard")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(), "chosenStoreId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "ompdCardNumber")

    override fun fromJson(reader: JsonReader): CouponsRequest {
        reader.beginObject()
        var _chosenStoreId: Int? = null
        var _ompdCardNumber: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field throws instead of leaving the variable
                // unset.
                0 -> _chosenStoreId = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("chosenStoreId", "chosenStoreId", reader)
                1 -> _ompdCardNumber = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("ompdCardNumber", "ompdCard", reader)
                -1 -> {
                    // Unknown keys are skipped, including the spelling "ompdCardNumber", so input
                    // using that key ends up reported as missing the card number.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so a repeated key just keeps its last value, while an
        // absent key throws with both the property name and the JSON name.
        return CouponsRequest(
            chosenStoreId = _chosenStoreId ?: throw missingProperty("chosenStoreId", "chosenStoreId", reader),
            ompdCardNumber = _ompdCardNumber ?: throw missingProperty("ompdCardNumber", "ompdCard", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CouponsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chosenStoreId")
        intAdapter.toJson(writer, value_.chosenStoreId)
        writer.name("ompdCard")
        stringAdapter.toJson(writer, value_.ompdCardNumber)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CouponsRequest").append(')')
    }
}
