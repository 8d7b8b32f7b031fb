/*
 * Reads and writes PurchaseHistoryChartParameters as a one-key JSON object. The key is chartType,
 * not the property name chartTypeString. The value goes through a String adapter from Moshi.
 * Unknown keys are skipped, and a null or absent chartType makes reading fail.
 */
package pt.bravitra.app.data.remote.models.request.parameters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
// ktlint-disable
class PurchaseHistoryChartParametersJsonAdapter(moshi: Moshi) :
    JsonAdapter<PurchaseHistoryChartParameters>() {

    /**
     * Only chartType is recognised, so selectName returns 0 for it and -1 for anything else,
     * including a key spelled chartTypeString.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("chartType")

    private val chartTypeStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "chartTypeString")

    override fun fromJson(reader: JsonReader): PurchaseHistoryChartParameters {
        reader.beginObject()
        var chartTypeString: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Error messages name both the property and its JSON key.
                0 -> chartTypeString =
                    chartTypeStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "chartTypeString", "chartType", reader
                    )
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return PurchaseHistoryChartParameters(
            chartTypeString = chartTypeString ?: throw Util.missingProperty(
                "chartTypeString",
                "chartType",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: PurchaseHistoryChartParameters?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // Writing uses the same chartType key, so the output reads back through fromJson.
        writer.name("chartType")
        chartTypeStringAdapter.toJson(writer, value_.chartTypeString)
        writer.endObject()
    }

    override fun toString(): String {
        // 52 is the length of the returned text: 21 + 30 + 1 characters.
        return buildString(52) {
            this.append("GeneratedJsonAdapter(").append("PurchaseHistoryChartParameters")
                .append(')')
        }
    }
}
