/*
 * Converts ChartData to and from a JSON object with the keys data, minDateLabel and maxDateLabel,
 * using a Moshi list-of-Float adapter for the first key and one String adapter for both labels.
 * Reading records which keys arrived in a bitmask. It builds the object directly when all three
 * arrived, or otherwise through a cached reflective constructor that takes the mask. Writing emits
 * the three keys in a fixed order.
 */
package pt.bravitra.app.data.local.models.purchases

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChartDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChartData>() {
    /**
     * The option order sets the indices that selectName returns below, and so which mask bit each
     * field clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "minDateLabel",
        "maxDateLabel")

    private val listOfFloatAdapter: JsonAdapter<List<Float>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Float::class.javaObjectType), emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "minDateLabel")

    @Volatile
    private var constructorRef: Constructor<ChartData>? = null

    override fun fromJson(reader: JsonReader): ChartData {
        var localData: List<Float>? = null
        var localMinDateLabel: String? = null
        var localMaxDateLabel: String? = null
        // Starts with every bit set, and each key read clears its own bit, so a bit still set
        // marks an absent parameter. A repeated key overwrites the earlier value and clears the
        // same bit again.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for data throws here instead of being stored, and the two labels
                    // below are treated the same way.
                    localData = listOfFloatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask = mask and (1 shl 0).inv() // bit for index 0
                }
                1 -> {
                    localMinDateLabel = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minDateLabel", "minDateLabel", reader)
                    mask = mask and (1 shl 1).inv() // bit for index 1
                }
                2 -> {
                    localMaxDateLabel = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxDateLabel", "maxDateLabel", reader)
                    mask = mask and (1 shl 2).inv() // bit for index 2
                }
                -1 -> {
                    // Unknown keys are consumed together with their values, so the reader stays on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // expected mask when everything is present:
        // 0 - 1 = -2
        // 1 - 2 = -4
        // 2 - 4 = -8
        if (mask == -8) {
            return ChartData(
                data = localData!!,
                minDateLabel = localMinDateLabel!!,
                maxDateLabel = localMaxDateLabel!!
            )
        } else {
            // Example: an object with no minDateLabel leaves mask = -1 & ~1 & ~4 = -6, so this
            // path runs with localMinDateLabel null and bit 1 set, which tells the constructor
            // taking the Int mask and marker which argument was not supplied.
            val ctor = constructorRef ?: ChartData::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return ctor.newInstance(
                localData,
                localMinDateLabel,
                localMaxDateLabel,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ChartData?) {
        writeChartData(writer, value)
    }

    fun writeChartData(writer: JsonWriter, value: ChartData?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Each field is written with the same adapter that reads it back in fromJson.
        writer.beginObject()
        writer.name("data")
        listOfFloatAdapter.toJson(writer, value.data)
        writer.name("minDateLabel")
        stringAdapter.toJson(writer, value.minDateLabel)
        writer.name("maxDateLabel")
        stringAdapter.toJson(writer, value.maxDateLabel)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ChartData"})"
}
