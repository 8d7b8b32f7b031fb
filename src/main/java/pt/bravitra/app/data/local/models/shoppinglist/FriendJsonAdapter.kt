/*
 * Converts Friend values to and from JSON objects with Moshi, matching keys by name, skipping
 * unknown ones and rejecting a JSON null for every property except imageUrl. fromJson records in a
 * bitmask which of the seven properties appeared. With all seven present it calls the Friend
 * constructor directly; otherwise it uses a cached reflective constructor that fills the absent
 * ones from Friend's declared defaults. writeFriend emits all seven keys, so its output always
 * reads back through the direct path.
 */
package pt.bravitra.app.data.local.models.shoppinglist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FriendJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Friend>() {
    /**
     * Index n of this table selects branch n in fromJson and clears bit n, so id is bit 0 and
     * isActive is bit 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "imageUrl",
        "number",
        "isOwner",
        "canWrite",
        "isActive",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Same String lookup as stringAdapter but typed nullable, so imageUrl accepts a JSON null that
     * would make the other text properties fail.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "imageUrl",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isOwner",
    )

    /**
     * Volatile so a constructor found by one thread is visible to others; concurrent first calls
     * may each do the lookup and store an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<Friend>? = null

    override fun toJson(
        writer: JsonWriter,
        value: Friend?,
    ) {
        writeFriend(writer, value)
    }

    override fun fromJson(reader: JsonReader): Friend {
        // Every bit starts set; a set bit among the low seven after the loop marks an absent
        // property.
        var mask: Int = -1

        var friend: Friend?

        var id: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var number: String? = null
        var isOwner = false
        var canWrite = false
        var isActive = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a required property throws through unexpectedNull with the
                    // property name, the JSON name and the reader's path.
                    id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                    mask = mask and 0b1.inv()
                }

                1 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )
                    mask = mask and 0b10.inv()
                }

                2 -> {
                    // A null is stored and still clears bit 2, so an explicit null counts as
                    // present.
                    imageUrl = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }

                3 -> {
                    number = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "number",
                        "number",
                        reader,
                    )
                    mask = mask and 0b1000.inv()
                }

                4 -> {
                    isOwner = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isOwner",
                        "isOwner",
                        reader,
                    )
                    mask = mask and 0b10000.inv()
                }

                5 -> {
                    canWrite = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "canWrite",
                        "canWrite",
                        reader,
                    )
                    mask = mask and 0b100000.inv()
                }

                6 -> {
                    isActive = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isActive",
                        "isActive",
                        reader,
                    )
                    mask = mask and 0b1000000.inv()
                }
            }
        }
        reader.endObject()

        // All 7 properties were present in the JSON
        if (mask == 0xffffff80.toInt()) {
            // 0xffffff80 is -1 with bits 0 to 6 cleared; each !! holds because its value was
            // checked non-null when its bit was cleared.
            return Friend(
                id = id!!,
                name = name!!,
                imageUrl = imageUrl,
                number = number!!,
                isOwner = isOwner,
                canWrite = canWrite,
                isActive = isActive,
            )
        } else {
            // For example, JSON with only id and name leaves bits 2 to 6 set, giving mask
            // 0xfffffffc, so Friend receives an empty number, a null imageUrl and three false
            // flags from its defaults.
            var localConstructor: Constructor<Friend>? = constructorRef
            if (localConstructor == null) {
                // The seven property types in order, then the int mask and Kotlin's
                // default-constructor marker type; a mismatch with Friend makes the lookup throw
                // NoSuchMethodException.
                localConstructor = Friend::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            }

            // Absent values are passed as null or false and replaced wherever their mask bit is
            // set; the marker argument is always null.
            friend = localConstructor.newInstance(
                id,
                name,
                imageUrl,
                number,
                isOwner,
                canWrite,
                isActive,
                mask,
                null,
            )

            return friend
        }
    }

    fun writeFriend(
        writer: JsonWriter,
        friend: Friend?,
    ) {
        // A null Friend is refused rather than written as JSON null; nullSafe() deals with null
        // before this method is reached.
        if (friend == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, friend.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, friend.name)
        writer.name("imageUrl")
        this.nullableStringAdapter.toJson(writer, friend.imageUrl)
        writer.name("number")
        this.stringAdapter.toJson(writer, friend.number)
        writer.name("isOwner")
        this.booleanAdapter.toJson(writer, friend.isOwner)
        writer.name("canWrite")
        this.booleanAdapter.toJson(writer, friend.canWrite)
        writer.name("isActive")
        this.booleanAdapter.toJson(writer, friend.isActive)
        writer.endObject()
    }

    /**
     * Capacity 28 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Friend").append(')')
    }
}
