/*
 * Converts Flyer objects to and from JSON objects keyed id, title, image, pdfUrl and description,
 * plus categories, handing each value to an adapter taken from the Moshi instance. Reading walks
 * the object key by key and records in a bit mask which constructor parameters were present. When
 * all six were read, it calls the Flyer constructor directly. Otherwise it calls a reflective
 * default-arguments constructor, looked up once and then cached. Writing emits the same six key
 * names, so fromJson can read its output back.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import pt.bravitra.app.data.local.models.products.Category

class FlyerJsonAdapter(moshi: Moshi) : JsonAdapter<Flyer>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * must follow this order.
     */
    private val options = JsonReader.Options.of(
        "id",
        "title",
        "image",
        "pdfUrl",
        "description",
        "categories"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Typed as nullable and never null-checked in fromJson, so a JSON null for image is kept as
     * null, unlike the other string keys.
     */
    private val imageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "image")

    private val categoriesAdapter = moshi.adapter<List<Category>>(Types.newParameterizedType(List::class.java,
        Category::class.java), emptySet(), "categories")

    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads racing only
     * look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<Flyer>? = null


    override fun toJson(writer: JsonWriter, value: Flyer?) {
        writeFlyer(writer, value)
    }

    override fun fromJson(reader: JsonReader): Flyer {
        var id: Int? = 0
        var title: String? = null
        var image: String? = null
        var pdfUrl: String? = null
        var description: String? = null
        var categories: List<Category>? = null
        // A cleared bit marks a parameter that was read from the JSON
        var mask = -1


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    image = imageAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // pdfUrl and description reuse the title adapter and, like it, throw on a JSON
                    // null instead of keeping it.
                    pdfUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pdfUrl", "pdfUrl", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    categories = categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories", "categories", reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    // Keys not in options are dropped together with their values, so extra fields
                    // in the reply do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the six low bits, 0x3F, from -1 gives -64, meaning every parameter came from
        // the JSON and the plain constructor can be called.
        if (mask == -64) {
            return Flyer(
                id as Int,
                title as String,
                image,
                pdfUrl as String,
                description as String,
                categories as List<Category>,

            )
        }
        // Some parameters are missing: the synthetic constructor fills in their defaults
        val constructor = constructorRef ?: Flyer::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The mask is passed as the extra int. Each bit still set, for example 0x20 when
        // categories was absent, makes the constructor use that parameter's default. The trailing
        // null fills the marker slot.
        return constructor.newInstance(id, title, image, pdfUrl, description, categories, mask, null)
    }

    override fun toString(): String {
        // 27 is the exact length of GeneratedJsonAdapter(Flyer).
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("Flyer").append(')')
        }
    }

    fun writeFlyer(writer: JsonWriter, flyer: Flyer?) {
        // A null Flyer is rejected here; callers wanting null output must wrap this adapter with
        // nullSafe.
        if (flyer == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, flyer.id)
        writer.name("title")
        stringAdapter.toJson(writer, flyer.title)
        writer.name("image")
        imageAdapter.toJson(writer, flyer.image)
        writer.name("pdfUrl")
        stringAdapter.toJson(writer, flyer.pdfUrl)
        writer.name("description")
        stringAdapter.toJson(writer, flyer.description)
        writer.name("categories")
        categoriesAdapter.toJson(writer, flyer.categories)
        writer.endObject()
    }

}
