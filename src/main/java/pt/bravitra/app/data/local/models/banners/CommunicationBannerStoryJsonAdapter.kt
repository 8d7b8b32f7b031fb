/*
 * Reads and writes CommunicationBannerStory, where title, image and durationInSeconds are required
 * and extraInfo and action may be absent or null. fromJson gathers values into locals, hands
 * nested objects to adapters taken from the Moshi instance, and tracks in a bitmask which optional
 * keys it saw. Once the object closes, it checks the required fields and calls either the normal
 * constructor or a Kotlin defaults constructor found by reflection. toJson writes all five keys in
 * declaration order.
 */
package pt.bravitra.app.data.local.models.banners

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class CommunicationBannerStoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommunicationBannerStory>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "image", "durationInSeconds", "extraInfo", "action")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "durationInSeconds")

    /**
     * The nested adapters are resolved once, when this adapter is built, from the same Moshi
     * instance.
     */
    private val extraInfoAdapter: JsonAdapter<CommunicationBannerStoryExtraInfo?> =
        moshi.adapter(
            CommunicationBannerStoryExtraInfo::class.java,
            emptySet(),
            "extraInfo",
        )

    private val actionAdapter: JsonAdapter<CommunicationBannerAction?> =
        moshi.adapter(CommunicationBannerAction::class.java, emptySet(), "action")

    /**
     * Filled on first use by the defaults branch; volatile publishes the cached constructor to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CommunicationBannerStory>? = null

    override fun fromJson(reader: JsonReader): CommunicationBannerStory {
        // Only bit 3 (extraInfo) and bit 4 (action) are ever cleared; bits 0 to 2 stay set because
        // the required parameters have no defaults.
        var mask0 = -1
        var title: String? = null
        var image: String? = null
        // A nullable Int lets an absent key be told apart from any real number, including 0.
        var durationInSeconds: Int? = null
        var extraInfo: CommunicationBannerStoryExtraInfo? = null
        var action: CommunicationBannerAction? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields are not tracked in mask0; a missing one shows up after the loop
                // as a local that is still null.
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("title", "title", reader)

                1 -> image = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("image", "image", reader)

                2 -> durationInSeconds = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "durationInSeconds",
                        "durationInSeconds",
                        reader,
                    )

                3 -> {
                    // A JSON null is kept as null without error and still clears the bit, so an
                    // explicit null counts as present.
                    extraInfo = extraInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    action = actionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 3 and 4 cleared is -25, which happens only when both optional keys
        // appeared, e.g.
        // {"title":"T","image":"I","durationInSeconds":5,"extraInfo":null,"action":null}.
        if (mask0 == -25) {
            // All parameters with defaults are set, invoke the constructor directly
            return CommunicationBannerStory(
                title = title ?: throw missingProperty("title", "title", reader),
                image = image ?: throw missingProperty("image", "image", reader),
                durationInSeconds = durationInSeconds ?: throw missingProperty(
                    "durationInSeconds",
                    "durationInSeconds",
                    reader,
                ),
                extraInfo = extraInfo,
                action = action,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor for missing parameter values
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CommunicationBannerStory> =
                this.constructorRef ?:
                    CommunicationBannerStory::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        CommunicationBannerStoryExtraInfo::class.java,
                        CommunicationBannerAction::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The required fields are checked here as well, so missingProperty is thrown in both
            // branches; with only extraInfo present, mask0 is -9, bit 4 stays set and action takes
            // its declared default.
            return localConstructor.newInstance(
                title ?: throw missingProperty("title", "title", reader),
                image ?: throw missingProperty("image", "image", reader),
                durationInSeconds ?: throw missingProperty("durationInSeconds", "durationInSeconds", reader),
                extraInfo,
                action,
                mask0,
                /* DefaultConstructorMarker */
                null,
            )
        }
    }

    /**
     * A null value throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CommunicationBannerStory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("durationInSeconds")
        intAdapter.toJson(writer, value.durationInSeconds)
        writer.name("extraInfo")
        extraInfoAdapter.toJson(writer, value.extraInfo)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CommunicationBannerStory").append(')')
    }
}
