/*
 * Converts CommunicationBannerAction to and from a JSON object whose string fields are label and
 * path, matching field names against a prebuilt options table. fromJson reads each field into a
 * nullable local and builds the object only after the whole JSON object has been read, so the
 * order of fields in the JSON does not matter.
 */
package pt.bravitra.app.data.local.models.banners

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommunicationBannerActionJsonAdapter(moshi: Moshi) : JsonAdapter<CommunicationBannerAction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "path")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")
    override fun fromJson(reader: JsonReader): CommunicationBannerAction {
        var label: String? = null
        var path: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the field's index in options, or -1 for any unlisted name, whose
            // name and value are then skipped; an explicit JSON null for label or path throws at
            // once.
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                        "label", reader)
                1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing label is reported first: when neither field is present the error names label,
        // and when only label is present it names path.
        return label?.let {
            CommunicationBannerAction(
                label = it,
                path = path ?: throw Util.missingProperty("path", "path", reader)
            )
        } ?: throw Util.missingProperty("label", "label", reader)
    }

    override fun toJson(writer: JsonWriter, value: CommunicationBannerAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CommunicationBannerAction").append(')')
    }
}
