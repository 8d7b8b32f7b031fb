/*
 * Converts CommunicationBanner to and from JSON, handing each field to an adapter obtained from
 * Moshi. fromJson reads fields in any order into nullable locals and records in a bit mask which
 * of the defaulted fields, isNew and isDismissible, were present. When both are present the public
 * constructor is called; otherwise a reflective constructor that takes the mask applies the Kotlin
 * defaults for the absent fields, and that constructor is kept in constructorRef after its first
 * lookup.
 */
package pt.bravitra.app.data.local.models.banners

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommunicationBannerJsonAdapter(moshi: Moshi) : JsonAdapter<CommunicationBanner>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isNew",
            "isDismissible", "preview", "story")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isNew")
    private val previewAdapter: JsonAdapter<CommunicationBannerPreview> =
            moshi.adapter(CommunicationBannerPreview::class.java, emptySet(), "preview")
    private val storyAdapter: JsonAdapter<CommunicationBannerStory> =
            moshi.adapter(CommunicationBannerStory::class.java, emptySet(), "story")
    /**
     * Volatile, so a constructor stored by one thread is visible to other threads that use this
     * adapter.
     */
    @Volatile
    private var constructorRef: Constructor<CommunicationBanner>? = null

    override fun fromJson(reader: JsonReader): CommunicationBanner {
        var id: Int? = null
        // Starts at false, the constructor's own default, so a non-null value is on hand for
        // either constructor call even when the JSON omits the field.
        var isNew: Boolean? = false
        var isDismissible: Boolean? = false
        var preview: CommunicationBannerPreview? = null
        var story: CommunicationBannerStory? = null
        // All bits start set, which means "use the default". Bit 1 stands for isNew and bit 2 for
        // isDismissible, and each bit is cleared when its field is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    isNew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNew",
                            "isNew", reader)

                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    isDismissible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isDismissible", "isDismissible", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> preview = previewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preview", "preview", reader)
                4 -> story = storyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("story", "story", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both bits gives -1 & ~2 & ~4 = 0xFFFFFFF9, which means both optional fields
        // came from the JSON and the public constructor can take them directly.
        if (mask0 == 0xFFFFFFF9.toInt()) {
            return CommunicationBanner(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                isNew = isNew as Boolean,
                isDismissible = isDismissible as Boolean,
                preview = preview ?: throw Util.missingProperty("preview", "preview", reader),
                story = story ?: throw Util.missingProperty("story", "story", reader)
            )
        }
        // The lookup lists the five parameter types plus the Int mask and the default-constructor
        // marker type; the marker argument itself is passed as null below.
        val localConstructor: Constructor<CommunicationBanner> = this.constructorRef ?:
                CommunicationBanner::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        CommunicationBannerPreview::class.java,
                        CommunicationBannerStory::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // For example, JSON that contains only isNew leaves mask0 as -1 & ~2, with bit 2 still
        // set, so isDismissible takes its default of false while isNew keeps the value read.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            isNew,
            isDismissible,
            preview ?: throw Util.missingProperty("preview", "preview", reader),
            story ?: throw Util.missingProperty("story", "story", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CommunicationBanner?) {
        // A null value is rejected instead of being written as JSON null; callers must wrap the
        // adapter with nullSafe to accept one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("isNew")
        booleanAdapter.toJson(writer, value.isNew)
        writer.name("isDismissible")
        booleanAdapter.toJson(writer, value.isDismissible)
        writer.name("preview")
        previewAdapter.toJson(writer, value.preview)
        writer.name("story")
        storyAdapter.toJson(writer, value.story)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CommunicationBanner").append(')')
    }
}
