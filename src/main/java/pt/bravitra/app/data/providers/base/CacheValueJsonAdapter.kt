/*
 * Converts CacheValue to and from a JSON object with four named fields, taking the value's type
 * from the one type argument Moshi supplies. Writing emits all four fields in a fixed order;
 * reading accepts any order, skips unknown names and tracks in a bitmask which defaulted fields
 * appeared, then picks the plain constructor or a reflective defaults constructor.
 */
package pt.bravitra.app.data.providers.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.lang.reflect.Type

class CacheValueJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>,
) : JsonAdapter<CacheValue<T>>() {
    /**
     * Looked up on the first read that lacks a defaulted field, then reused by later reads.
     */
    @Volatile
    private var constructorRef: Constructor<CacheValue<T>>? = null

    /**
     * CacheValue declares only T, and that one type picks the value adapter.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * Order fixes the indexes selectName returns: 0 parameter, 1 value, 2 and 3 the two epochs.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parameter",
        "value",
        "expirationDateEpoch",
        "freshnessExpirationDateEpoch"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "parameter")
    @Suppress("UNCHECKED_CAST")
    private val valueAdapter: JsonAdapter<T> =
        moshi.adapter<T>(types[0], emptySet(), "value")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "expirationDateEpoch")

    override fun fromJson(reader: JsonReader): CacheValue<T> {
        var parameter: String? = null
        var expirationDateEpoch: Long = 0
        var freshnessExpirationDateEpoch: Long = 0
        var value__: T? = null
        // Each cleared bit marks a constructor argument with a default that was present in the JSON
        var state = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    parameter = nullableStringAdapter.fromJson(reader)
                    // An explicit null still counts as present and clears bit 0.
                    state = state and 0xfffffffe.toInt()
                }
                // value has no default, so its bit is never cleared; a JSON null throws here.
                1 -> value__ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                    "value",
                    reader)
                2 -> {
                    // A JSON null for an epoch throws instead of falling back to 0.
                    expirationDateEpoch = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationDateEpoch",
                        "expirationDateEpoch",
                        reader)
                    state = state and 0xfffffffb.toInt()
                }
                3 -> {
                    freshnessExpirationDateEpoch = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freshnessExpirationDateEpoch",
                        "freshnessExpirationDateEpoch",
                        reader)
                    state = state and 0xfffffff7.toInt()
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0, 2 and 3 from -1 gives 0xfffffff2, so this branch runs only when every
        // defaulted field appeared.
        if (state == 0xfffffff2.toInt()) {
            return CacheValue(
                parameter = parameter,
                value = value__ ?: throw Util.missingProperty("value__", "value", reader),
                expirationDateEpoch = expirationDateEpoch,
                freshnessExpirationDateEpoch = freshnessExpirationDateEpoch,
            )
        } else {
            // Example: JSON without freshnessExpirationDateEpoch leaves state 0xfffffffa with bit
            // 3 set, and this constructor uses the default 0 for that field.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CacheValue<T>> = this.constructorRef
                ?: (CacheValue::class.java.getDeclaredConstructor(
                    String::class.java,
                    Object::class.java,
                    java.lang.Long.TYPE,
                    java.lang.Long.TYPE,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ) as Constructor<CacheValue<T>>).also { this.constructorRef = it }
            // The mask and a null marker follow the four fields, matching the Integer and marker
            // types requested above.
            return localConstructor.newInstance(
                parameter,
                value__ ?: throw Util.missingProperty("value__", "value", reader),
                expirationDateEpoch,
                freshnessExpirationDateEpoch,
                state,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CacheValue<T>?) {
        // A nullable CacheValue needs this adapter wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parameter")
        nullableStringAdapter.toJson(writer, value.parameter)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.name("expirationDateEpoch")
        longAdapter.toJson(writer, value.expirationDateEpoch)
        writer.name("freshnessExpirationDateEpoch")
        longAdapter.toJson(writer, value.freshnessExpirationDateEpoch)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(32)
        sb.append("GeneratedJsonAdapter(").append("CacheValue").append(')')
        return sb.toString()
    }
}
