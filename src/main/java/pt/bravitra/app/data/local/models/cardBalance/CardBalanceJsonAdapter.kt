/*
 * Converts CardBalance to and from JSON with Moshi, reading the JSON key
 * totalExpiringExpirationDate into the totalExpiringExpirationDateString property. While reading,
 * it records in a bit mask which keys appeared. When all three appear, it calls the constructor
 * directly. Otherwise it calls the Kotlin default-arguments constructor through reflection, so
 * missing keys take their declared defaults. Writing always emits all three keys.
 */
package pt.bravitra.app.data.local.models.cardBalance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardBalanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardBalance>() {
    /**
     * selectName returns the index of a key in this list, so the order must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalAvailable",
            "totalExpiring", "totalExpiringExpirationDate")

    private val floatAdapter: JsonAdapter<Float> =
            moshi.adapter(Float::class.java, emptySet(), "totalAvailable")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "totalExpiringExpirationDateString")

    /**
     * Caches the reflective constructor. Volatile lets other threads see the cached value, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructor: Constructor<CardBalance>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CardBalance").append(')')
    }

    override fun fromJson(reader: JsonReader): CardBalance {
        // Seeded with the declared defaults and only ever set to non-null values, so the later !!
        // calls cannot fail.
        var totalAvailable: Float? = 0f
        var totalExpiring: Float? = 0f
        var totalExpiringExpirationDateString: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped along with their values. A JSON null for either float
            // throws, while a null date string is kept.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    totalAvailable = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAvailable", "totalAvailable", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    totalExpiring = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalExpiring", "totalExpiring", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    totalExpiringExpirationDateString = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with its three low bits cleared, meaning every key was present. If only
        // totalAvailable is given, mask0 ends as 0xfffffffe, and the reflective path uses 0f and
        // null for the other two.
        return if (mask0 == 0xfffffff8.toInt()) {
            CardBalance(totalAvailable!!, totalExpiring!!, totalExpiringExpirationDateString)
        } else {
            // The parameters are the three properties, the mask that selects which of them get
            // defaults, and the marker type, whose slot is filled by the final null.
            val localConstructor: Constructor<CardBalance> = this.constructor ?:
                    CardBalance::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            localConstructor.newInstance(totalAvailable, totalExpiring, totalExpiringExpirationDateString,
                mask0, null)
        }
    }

    /**
     * A null value throws instead of writing JSON null, unless the adapter is wrapped with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: CardBalance?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalAvailable")
        floatAdapter.toJson(writer, value.totalAvailable)
        writer.name("totalExpiring")
        floatAdapter.toJson(writer, value.totalExpiring)
        writer.name("totalExpiringExpirationDate")
        stringAdapter.toJson(writer, value.totalExpiringExpirationDateString)
        writer.endObject()
    }
}
