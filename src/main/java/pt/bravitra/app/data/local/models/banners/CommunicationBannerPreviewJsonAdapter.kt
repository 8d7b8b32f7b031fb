/*
 * Converts CommunicationBannerPreview to and from a JSON object with three string keys, each
 * required and non-null. fromJson collects the keys in any order into locals, skipping unknown
 * ones, and builds the object only after the closing brace is read. toJson writes the same three
 * keys in a fixed order through one shared string adapter.
 */
package pt.bravitra.app.data.local.models.banners

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CommunicationBannerPreviewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommunicationBannerPreview>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches 0, 1
     * and 2 depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "image", "ctaTitle")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * A key present with JSON null fails at once with unexpectedNull, while a key never seen fails
     * after the object ends with missingProperty; e.g. {"title":"A","image":"B"} throws
     * missingProperty for ctaTitle.
     */
    override fun fromJson(reader: JsonReader): CommunicationBannerPreview {
        var title: String? = null
        var image: String? = null
        var ctaTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("title", "title", reader)
                1 -> image = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "image",
                    "image",
                    reader,
                )

                2 -> ctaTitle = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("ctaTitle", "ctaTitle", reader)

                -1 -> {
                    // An unknown key gives -1, and both its name and its value are consumed so the
                    // loop can read the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommunicationBannerPreview(
            title = title ?: throw missingProperty("title", "title", reader),
            image = image ?: throw missingProperty("image", "image", reader),
            ctaTitle = ctaTitle ?: throw missingProperty("ctaTitle", "ctaTitle", reader),
        )
    }

    /**
     * A null value throws instead of writing JSON null, so nullable callers need the nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value: CommunicationBannerPreview?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("ctaTitle")
        stringAdapter.toJson(writer, value.ctaTitle)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CommunicationBannerPreview").append(')')
    }
}
