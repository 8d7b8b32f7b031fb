/*
 * Converts ActivateCouponsRequest to and from JSON for Moshi using three delegate adapters from
 * the Moshi instance: list of strings, Int and String. fromJson walks the object once, matching
 * keys by their position in options, keeping values in nullable locals and skipping unknown keys;
 * once the object closes, any field still null throws. toJson writes the same three keys in fixed
 * order. The property ompdCardNumber travels as the JSON key ompdCard in both directions.
 */
package pt.bravitra.app.data.remote.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

internal class ActivateCouponsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ActivateCouponsRequest>() {
    /**
     * Order matters: selectName gives 0 for ids, 1 for chosenStoreId and 2 for ompdCard, matching
     * the when branches; the JSON name ompdCard is used, not the property name.
     */
    private val options = JsonReader.Options.of("ids", "chosenStoreId", "ompdCard")

    /**
     * The parameterized type lets Moshi resolve an adapter for a list of strings.
     */
    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "ids",
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "chosenStoreId",
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "ompdCardNumber",
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ActivateCouponsRequest" + ")"
    }

    override fun fromJson(reader: JsonReader): ActivateCouponsRequest {
        var ids: List<String>? = null
        // Nullable so a missing key can be detected after the loop; an Int default would hide an
        // absent chosenStoreId.
        var chosenStoreId: Int? = null
        var ompdCardNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ids =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids", "ids", reader)
                }
                1 -> {
                    chosenStoreId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "chosenStoreId",
                            "chosenStoreId",
                            reader,
                        )
                }
                2 -> {
                    // Errors name both the property ompdCardNumber and the JSON key ompdCard.
                    ompdCardNumber =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ompdCardNumber",
                            "ompdCard",
                            reader,
                        )
                }
                -1 -> {
                    // Skipping both name and value keeps the reader aligned, so {"x":1,"ids":[]}
                    // still reads ids.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"ids":["a"],"chosenStoreId":3} throws on ompdCardNumber because ompdCard
        // never appeared.
        return ActivateCouponsRequest(
            ids = ids ?: throw Util.missingProperty("ids", "ids", reader),
            chosenStoreId = chosenStoreId ?: throw Util.missingProperty(
                "chosenStoreId",
                "chosenStoreId",
                reader
            ),
            ompdCardNumber = ompdCardNumber ?: throw Util.missingProperty(
                "ompdCardNumber",
                "ompdCard",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ActivateCouponsRequest?) {
        // Writing null throws; callers must wrap the adapter with nullSafe() to emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ids")
        listOfStringAdapter.toJson(writer, value.ids)
        writer.name("chosenStoreId")
        intAdapter.toJson(writer, value.chosenStoreId)
        writer.name("ompdCard")
        stringAdapter.toJson(writer, value.ompdCardNumber)
        writer.endObject()
    }
}
