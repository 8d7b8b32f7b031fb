/*
 * Converts SearchCategoriesParameters to and from JSON objects with keys storeId and hasPromo.
 * fromJson fills two nullable locals while scanning names, then builds the object only when both
 * were seen; toJson writes both keys in a fixed order. The int and boolean adapters come from the
 * supplied Moshi and are reused on every call.
 */
package pt.bravitra.app.data.remote.models.request.parameters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SearchCategoriesParametersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchCategoriesParameters>() {
    /**
     * Index order here drives the 0 and 1 branches of selectName in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "hasPromo")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), "storeId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
            emptySet(), "hasPromo")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): SearchCategoriesParameters {
        var storeId: Int? = null
        var hasPromo: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key fails at once rather than being treated as
                // absent.
                0 -> storeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
                        "storeId", reader)
                1 -> hasPromo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPromo",
                        "hasPromo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here, so {"storeId": 3} alone throws for hasPromo.
        return SearchCategoriesParameters(
                storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                hasPromo = hasPromo ?: throw Util.missingProperty("hasPromo", "hasPromo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchCategoriesParameters?) {
        // Only the whole value is guarded here; both fields are always written, never omitted.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        intAdapter.toJson(writer, value.storeId)
        writer.name("hasPromo")
        booleanAdapter.toJson(writer, value.hasPromo)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SearchCategoriesParameters").append(')')
    }
}
