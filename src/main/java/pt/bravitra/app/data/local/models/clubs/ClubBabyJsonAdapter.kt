/*
 * Converts a ClubBaby to and from a JSON object with the string fields idCard, birthdate,
 * idCardType and name. fromJson records in a bitmask which keys appeared. It uses the plain
 * four-argument constructor only when all four appeared, and otherwise a reflected constructor
 * that also receives the mask. toJson always writes all four keys in a fixed order.
 */
package pt.bravitra.app.data.local.models.clubs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClubBabyJsonAdapter(moshi: Moshi) : JsonAdapter<ClubBaby>() {
    /**
     * The position in this list is what selectName returns, so the when branches 0 to 3 must keep
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idCard", "birthdate", "idCardType",
            "name")

    /**
     * One String adapter serves all four fields, since each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "idCard")

    /**
     * Volatile so that a constructor stored by one thread is visible to the others.
     */
    @Volatile
    private var cachedConstructor: Constructor<ClubBaby>? = null

    override fun fromJson(reader: JsonReader): ClubBaby {
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        // Starts with every bit set, and reading field n clears bit n, so any low bit still set
        // marks a key the JSON never named.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here, so a field that is present is always a
                    // real string.
                    local0 = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idCard",
                            "idCard", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    local1 = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthdate",
                            "birthdate", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    local2 = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idCardType",
                            "idCardType", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    local3 = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // This equals 0xfffffff0 only when all four low bits were cleared. For example, if only
        // idCard and name are present, bits 0 and 3 clear, giving 0xfffffff6, and the reflective
        // branch runs.
        if (mask0 == 0xfffffff0.toInt()) {
            return ClubBaby(
                    local0 as String,
                    local1 as String,
                    local2 as String,
                    local3 as String
            )
        } else {
            // The extra Int takes the mask, so ClubBaby applies its own default for each parameter
            // whose bit is still set.
            val constructor = this.cachedConstructor ?: ClubBaby::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.cachedConstructor = it }
            return constructor.newInstance(
                    local0,
                    local1,
                    local2,
                    local3,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ClubBaby?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idCard")
        this.stringAdapter.toJson(writer, value.idCard)
        writer.name("birthdate")
        this.stringAdapter.toJson(writer, value.birthdate)
        writer.name("idCardType")
        this.stringAdapter.toJson(writer, value.idCardType)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder(30)
        stringBuilder.append("GeneratedJsonAdapter(").append("ClubBaby").append(')')
        return stringBuilder.toString()
    }
}
