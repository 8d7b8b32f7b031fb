/*
 * Converts CouponDetail to and from a JSON object with "title" and "description" keys. While
 * reading, fromJson records in an int bitmask which keys appeared. If both appeared, it calls the
 * two-argument constructor directly. Otherwise it uses the Kotlin synthetic default-arguments
 * constructor, looked up once by reflection and cached, so each missing key takes the class
 * default. Unknown keys are skipped, and an explicit JSON null for either key throws.
 */
package pt.bravitra.app.data.local.models.coupons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponDetailJsonAdapter(moshi: Moshi) : JsonAdapter<CouponDetail>() {

    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches in fromJson test.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "description")
    /**
     * The adapter yields null for a JSON null, which fromJson rejects right after each read.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(").append("CouponDetail").append(')') }
    }

    override fun fromJson(reader: JsonReader): CouponDetail {
        // These initial values only satisfy the types. When a key is absent, the bitmask makes the
        // synthetic constructor use the class default instead.
        var title : String? = ""
        var description : String? = ""

        reader.beginObject()
        // Each property clears its bit once read; bits still set mark properties left to their defaults
        var i = -1
        loop@ while (reader.hasNext()) {
            // A -1 result means the name is not in options.
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }
                0 -> {
                    // A repeated key overwrites the earlier value; its bit is already cleared, so
                    // the mask is unaffected.
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    i = i and 0x1.inv()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description",
                            reader)
                    }
                    i = i and 0x2.inv()
                }
            }
        }
        reader.endObject()

        // -4 means both keys were read, so no defaults are needed.
        if (i == -4) {
            return CouponDetail(
                title as String,
                description as String
            )
        } else {
            // The lookup is cached in the volatile field. Two threads racing here may each look it
            // up and store it, and the later store wins.
            val constructor = kotlin.run {
                var localConstructor = this.constructorRef
                if (localConstructor == null) {
                    localConstructor = CouponDetail::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    this.constructorRef = localConstructor
                }
                localConstructor
            }
            // The mask tells the constructor which arguments to replace with defaults. With only
            // title present, i is -2, so bit 1 is still set and description becomes the class
            // default "".
            return constructor.newInstance(title, description, i, null)
        }
    }

    @Volatile
    private var constructorRef: Constructor<CouponDetail>? = null

    /**
     * Both keys are always written, even when their values equal the defaults. A null CouponDetail
     * throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CouponDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
