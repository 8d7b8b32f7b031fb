/*
 * Converts LocalCacheType values to and from JSON objects with the keys refreshDateEpoch,
 * expiryDateEpoch and value. The constructor checks that it got exactly one type argument. It then
 * resolves one long adapter shared by both epoch fields and a value adapter for that argument.
 * fromJson accepts the keys in any order and skips unknown ones, and it builds the object only
 * after the closing brace, once all three fields are known to be non-null. toJson writes the three
 * keys in a fixed order.
 */
package pt.bravitra.app.data.local.dataProviders.base

import com.squareup.moshi.internal.Util

import java.lang.reflect.Type

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocalCacheTypeJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<LocalCacheType<T>>() {
    init {
        // Moshi passes one Type per type parameter; for LocalCacheType<String> that is [String],
        // so any other count means the adapter was requested with mismatched type arguments.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but " +
                    "received " + types.size
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "refreshDateEpoch", "expiryDateEpoch", "value"
    )

    /**
     * The field name is what Moshi puts in its error message if the lookup fails; the same adapter
     * also serves expiryDateEpoch.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "refreshDateEpoch"
    )

    /**
     * types[0] is the concrete T, so the cached payload is read and written by whatever adapter
     * Moshi has registered for that type.
     */
    private val valueAdapter: JsonAdapter<T> = moshi.adapter<T>(types[0], emptySet(), "value")

    override fun fromJson(reader: JsonReader): LocalCacheType<T> {
        var refreshDateEpoch: Long? = null
        var expiryDateEpoch: Long? = null
        var value: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted key; if a key
            // appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> refreshDateEpoch =
                    longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refreshDateEpoch", "refreshDateEpoch", reader)
                1 -> expiryDateEpoch =
                    longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expiryDateEpoch", "expiryDateEpoch", reader)
                2 -> value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, which is reported as a missing
        // property, distinct from the explicit-null error raised inside the loop.
        if (refreshDateEpoch == null) {
            throw Util.missingProperty("refreshDateEpoch", "refreshDateEpoch", reader)
        }
        if (expiryDateEpoch == null) {
            throw Util.missingProperty("expiryDateEpoch", "expiryDateEpoch", reader)
        }
        if (value == null) {
            throw Util.missingProperty("value__", "value", reader)
        }

        return LocalCacheType<T>(
            refreshDateEpoch = refreshDateEpoch,
            expiryDateEpoch = expiryDateEpoch,
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalCacheType<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshDateEpoch")
        longAdapter.toJson(writer, value.refreshDateEpoch)
        writer.name("expiryDateEpoch")
        longAdapter.toJson(writer, value.expiryDateEpoch)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("LocalCacheType")
            .append(')').toString()
    }
}
