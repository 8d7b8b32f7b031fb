/*
 * Converts FriendLight to and from a JSON object with the keys "id" and "canWrite", passing each
 * value to the String and Boolean adapters taken from the Moshi instance at construction. fromJson
 * accepts the keys in any order and skips unknown ones, and it builds the object only if both keys
 * were read. toJson writes both keys in a fixed order.
 */
package pt.bravitra.app.data.local.models.shoppinglist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FriendLightJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FriendLight>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "canWrite")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "canWrite")

    override fun toString(): String = "GeneratedJsonAdapter(" + "FriendLight" + ")"

    override fun fromJson(reader: JsonReader): FriendLight {
        var id: String? = null
        var canWrite: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so branches 0 and 1 must match the
            // order of the names given to Options.of, and any other key gives -1. A JSON null for
            // either key throws at once.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> canWrite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canWrite",
                        "canWrite", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction fails with a
        // missing-property error. A repeated key keeps its last value.
        return FriendLight(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                canWrite = canWrite ?: throw Util.missingProperty("canWrite", "canWrite",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FriendLight?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("canWrite")
        booleanAdapter.toJson(writer, value_.canWrite)
        writer.endObject()
    }
}
