/*
 * Converts a ClubData to and from a JSON object with the keys baby, birthdate, region and
 * wineType, passing each value to a Moshi adapter for its type. fromJson records in a bitmask
 * which keys appeared. It calls the plain constructor only when all four appeared, and otherwise a
 * reflected constructor that receives the mask, so ClubData's null defaults fill the rest. toJson
 * writes all four keys every time.
 */
package pt.bravitra.app.data.local.models.clubs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClubDataJsonAdapter(moshi: Moshi) : JsonAdapter<ClubData>() {
    /**
     * The order matches the when branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baby", "birthdate",
            "region", "wineType")

    private val babyListAdapter: JsonAdapter<List<ClubBaby>?> = moshi.adapter<List<ClubBaby>?>(Types.newParameterizedType(List::class.java, ClubBaby::class.java), emptySet(), "baby")

    private val birthdateAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "birthdate")

    /**
     * Also serves wineType, which has the same List<String> type.
     */
    private val regionAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "region")

    @Volatile
    private var cachedConstructor: Constructor<ClubData>? = null

    override fun fromJson(reader: JsonReader): ClubData {
        var local0: List<ClubBaby>? = null
        var local1: String? = null
        var local2: List<String>? = null
        var local3: List<String>? = null
        // Bit n clears when field n is read, even if its JSON value is null, so an explicit null
        // counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Null values are accepted here, unlike in ClubBabyJsonAdapter, because every
                    // ClubData field is nullable.
                    local0 = this.babyListAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    local1 = this.birthdateAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    local2 = this.regionAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    local3 = this.regionAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Only when all four keys were read does the mask equal 0xfffffff0. For {"birthdate":"x"},
        // only bit 1 clears, giving 0xfffffffd, so baby, region and wineType take their null
        // defaults through the reflective path.
        if (mask0 == 0xfffffff0.toInt()) {
            return ClubData(
                    local0,
                    local1,
                    local2,
                    local3
            )
        } else {
            // The lookup result is cached in the volatile field; the trailing arguments are the
            // mask and a null marker.
            val constructor = this.cachedConstructor ?: ClubData::class.java.getDeclaredConstructor(
                List::class.java, String::class.java, List::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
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

    override fun toJson(writer: JsonWriter, value: ClubData?) {
        if (value == null) {
            // To write a null ClubData, callers must wrap this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baby")
        this.babyListAdapter.toJson(writer, value.baby)
        writer.name("birthdate")
        this.birthdateAdapter.toJson(writer, value.birthdate)
        writer.name("region")
        this.regionAdapter.toJson(writer, value.region)
        writer.name("wineType")
        this.regionAdapter.toJson(writer, value.wineType)
        writer.endObject()
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder(30)
        stringBuilder.append("GeneratedJsonAdapter(").append("ClubData").append(')')
        return stringBuilder.toString()
    }
}
