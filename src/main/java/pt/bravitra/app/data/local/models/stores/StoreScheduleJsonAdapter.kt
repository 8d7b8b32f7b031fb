/*
 * Converts StoreSchedule to and from JSON objects whose keys match the property names. fromJson
 * reads the four keys in any order and rejects explicit nulls. It records in a bitmask which keys
 * were seen. If all four appear it calls the primary constructor; otherwise it calls the
 * reflective default-arguments constructor, looked up on first need and kept in constructorRef.
 * toJson writes all four keys in declaration order and throws on a null value.
 */
package pt.bravitra.app.data.local.models.stores

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<StoreSchedule>() {

    /**
     * selectName returns indexes 0 to 3 in this order, which pick the when branch and the mask bit
     * to clear.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("dayOfWeek", "openingTime", "closingTime", "isOnMaintenance")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "dayOfWeek"
        )
    /**
     * One String adapter serves both openingTime and closingTime.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "openingTime"
        )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "isOnMaintenance"
        )

    @Volatile private var constructorRef: Constructor<StoreSchedule>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(StoreSchedule)"

    override fun fromJson(reader: JsonReader): StoreSchedule {
        reader.beginObject()
        var isOnMaintenance: Boolean? = false
        var dayOfWeek: Int? = 0
        // Left null if the key is absent; the null is then passed with its mask bit set, so the
        // constructor supplies the empty-string default instead.
        var openingTime: String? = null
        var closingTime: String? = null
        // Bit i stays set while the i-th property was not read and its default is needed
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    dayOfWeek = intAdapter.fromJson(reader)
                    if (dayOfWeek == null)
                        throw Util.unexpectedNull(
                            "dayOfWeek",
                            "dayOfWeek",
                            reader
                        )
                    mask = mask and 1.inv()
                }

                1 -> {
                    openingTime = stringAdapter.fromJson(reader)
                    if (openingTime == null) {
                        throw Util.unexpectedNull(
                            "openingTime",
                            "openingTime",
                            reader
                        )
                    }
                    mask = mask and 2.inv()
                }

                2 -> {
                    closingTime = stringAdapter.fromJson(reader)
                    if (closingTime == null) {
                        throw Util.unexpectedNull(
                            "closingTime",
                            "closingTime",
                            reader
                        )
                    }
                    mask = mask and 4.inv()
                }

                3 -> {
                    isOnMaintenance = booleanAdapter.fromJson(reader)
                    if (isOnMaintenance == null) {
                        throw Util.unexpectedNull(
                            "isOnMaintenance",
                            "isOnMaintenance",
                            reader
                        )
                    }
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 has only the low four bits cleared, so every key was read. A payload without
        // isOnMaintenance leaves mask at 0xFFFFFFF8 with bit 3 set, so the reflective path runs
        // and the default false is used.
        return if (mask == 0xFFFFFFF0.toInt()) {
            StoreSchedule(
                dayOfWeek!!,
                openingTime!!,
                closingTime!!,
                isOnMaintenance!!
            )
        } else {
            // The signature is the four property types plus the int mask and the
            // default-constructor marker; the first lookup is stored for later calls.
            val constructor : Constructor<StoreSchedule> = this.constructorRef
                ?: StoreSchedule::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The null argument fills the marker parameter.
            constructor.newInstance(
                dayOfWeek,
                openingTime,
                closingTime,
                isOnMaintenance,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StoreSchedule?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written under the same names fromJson reads, so this output can be read back by
        // fromJson.
        writer.name("dayOfWeek")
        intAdapter.toJson(writer, value.dayOfWeek)
        writer.name("openingTime")
        stringAdapter.toJson(writer, value.openingTime)
        writer.name("closingTime")
        stringAdapter.toJson(writer, value.closingTime)
        writer.name("isOnMaintenance")
        booleanAdapter.toJson(writer, value.isOnMaintenance)
        writer.endObject()
    }
}
