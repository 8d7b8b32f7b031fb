/*
 * Reads and writes CommunicationBannerStoryExtraInfo as a JSON object whose three string keys are
 * all optional. fromJson records in a bitmask which keys it saw. If all three are present it calls
 * the normal constructor; otherwise it calls a Kotlin defaults constructor, found by reflection,
 * that fills the missing fields with the class defaults. toJson always writes all three keys.
 */
package pt.bravitra.app.data.local.models.banners

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class CommunicationBannerStoryExtraInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommunicationBannerStoryExtraInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "description", "note")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The reflective lookup happens on first need and is cached; volatile makes the cached value
     * visible to other threads, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CommunicationBannerStoryExtraInfo>? = null

    override fun fromJson(reader: JsonReader): CommunicationBannerStoryExtraInfo {
        var title: String? = null
        var description: String? = null
        var note: String? = null
        // Starts with every bit set; each key seen clears its own bit, bit 0 for title, 1 for
        // description and 2 for note.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key holding JSON null throws unexpectedNull rather than falling back to
                    // the default; only an absent key gets the default.
                    title = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    note = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("note", "note", reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 to 2 cleared is -8, so this branch runs only when all three keys
        // appeared.
        if (mask0 == -8) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return CommunicationBannerStoryExtraInfo(
                title = title as String,
                description = description as String,
                note = note as String,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor for missing parameter values
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CommunicationBannerStoryExtraInfo> =
                this.constructorRef ?:
                    CommunicationBannerStoryExtraInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Set bits in mask0 tell the defaults constructor which arguments to replace; e.g. if
            // only title is present, mask0 is -2, so description and note take their defaults and
            // the nulls passed for them are ignored.
            return localConstructor.newInstance(
                title,
                description,
                note,
                mask0,
                /* DefaultConstructorMarker */
                null,
            )
        }
    }

    /**
     * A null value throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CommunicationBannerStoryExtraInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("note")
        stringAdapter.toJson(writer, value.note)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("CommunicationBannerStoryExtraInfo").append(')')
    }
}
