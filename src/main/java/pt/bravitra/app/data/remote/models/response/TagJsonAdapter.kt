/*
 * Converts Tag to and from a JSON object with the keys elasticID, id, name, primaryColor and
 * secondaryColor. fromJson records in an int bitmask which keys it has read. When all five are
 * present it calls the normal constructor. Otherwise it calls Tag's default-arguments constructor
 * overload, which is looked up once by reflection and cached, and the mask tells Tag which values
 * to fill with defaults. toJson always writes all five keys in a fixed order.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Tag>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("elasticID", "id", "name", "primaryColor", "secondaryColor")

    /**
     * A single String adapter is shared by all four string properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "elasticId")

    /**
     * Looked up for the primitive int type, matching the primitive id parameter in the reflective
     * constructor below.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<Tag>? = null

    override fun fromJson(reader: JsonReader): Tag {
        var elasticId: String? = null
        // Starts at 0 rather than null because it is still passed to the reflective constructor
        // when id is absent, and a primitive int parameter cannot take null.
        var id: Int? = 0
        var name: String? = null
        var primaryColor: String? = null
        var secondaryColor: String? = null
        // Starts with all bits set. Each property that is read clears its bit, so a set bit among
        // the low five marks an absent key.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    elasticId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "elasticId",
                        "elasticID",
                        reader
                    )
                    // Bit 0 is elasticID. id, name, primaryColor and secondaryColor use bits 1 to
                    // 4, in the same order as the options.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    primaryColor = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "primaryColor",
                            "primaryColor",
                            reader
                        )
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    secondaryColor = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "secondaryColor",
                            "secondaryColor",
                            reader
                        )
                    mask = mask and 0x10.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()

                }
            }
        }
        reader.endObject()

        // 0xffffffe0 means bits 0 to 4 are all cleared, so every key was present. Example: an
        // object without name leaves 0xffffffe4, and the else branch runs with bit 2 set.
        return if (mask == 0xffffffe0.toInt()) {
            Tag(
                elasticId = elasticId!!,
                id = id!!,
                name = name!!,
                primaryColor = primaryColor!!,
                secondaryColor = secondaryColor!!
            )
        } else {
            // Some properties were absent: use the synthetic constructor that applies defaults by mask
            val localConstructor: Constructor<Tag> =
                constructorRef ?: Tag::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The arguments follow the overload's parameter order: the five values, then the mask
            // saying which of them to replace with defaults, then null for the marker parameter.
            localConstructor.newInstance(
                elasticId,
                id,
                name,
                primaryColor,
                secondaryColor,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Tag?) {
        writeTag(writer, value)
    }

    /**
     * Writes the JSON names that fromJson reads, such as elasticID rather than the property name
     * elasticId, in the same order as the options.
     */
    private fun writeTag(writer: JsonWriter, tag: Tag?) = with(writer) {
        if (tag == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        name("elasticID")
        stringAdapter.toJson(this, tag.elasticId)
        name("id")
        intAdapter.toJson(this, tag.id)
        name("name")
        stringAdapter.toJson(this, tag.name)
        name("primaryColor")
        stringAdapter.toJson(this, tag.primaryColor)
        name("secondaryColor")
        stringAdapter.toJson(this, tag.secondaryColor)
        endObject()
    }

    /**
     * The capacity 25 equals the length of the returned label.
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(")
        append("Tag")
        append(')')
    }
}
