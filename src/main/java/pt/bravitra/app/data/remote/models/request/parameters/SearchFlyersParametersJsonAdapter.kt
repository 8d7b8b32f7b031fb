/*
 * Converts SearchFlyersParameters to and from JSON objects with keys storeId and flyerId. fromJson
 * records in a bit mask whether flyerId appeared, because an absent flyerId must take the
 * constructor default while an explicit JSON null sets it to null. When flyerId was present, the
 * public constructor is used; otherwise a constructor that applies defaults is looked up by
 * reflection once and cached.
 */
package pt.bravitra.app.data.remote.models.request.parameters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SearchFlyersParametersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchFlyersParameters>() {
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "flyerId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), "storeId")

    /**
     * Boxed type, so JSON null decodes to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "flyerId")

    @Volatile
    private var cachedConstructor: Constructor<SearchFlyersParameters>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): SearchFlyersParameters {
        // All bits set means every defaultable parameter still needs its default.
        var mask0 = -1
        var storeId: Int? = null
        var flyerId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    storeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
                            "storeId", reader)
                }
                1 -> {
                    flyerId = nullableIntAdapter.fromJson(reader)
                    // Clears bit 1 (value 2), the flyerId position: -1 becomes 0xfffffffd, even
                    // when the JSON value is null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when flyerId was seen, so no default is needed.
        if (mask0 == 0xfffffffd.toInt()) {
            return SearchFlyersParameters(
                    storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                    flyerId = flyerId
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = cachedConstructor
            if (localConstructor == null) {
                // Parameters are storeId, flyerId, the int mask and the marker; set mask bits make
                // the constructor use the default for that position, here null for flyerId.
                localConstructor =
                        SearchFlyersParameters::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = localConstructor
            }
            return localConstructor.newInstance(
                    storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                    flyerId,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchFlyersParameters?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        intAdapter.toJson(writer, value.storeId)
        writer.name("flyerId")
        nullableIntAdapter.toJson(writer, value.flyerId)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SearchFlyersParameters").append(')')
    }
}
