/*
 * Converts FuelBenefits to and from JSON. The three numeric keys go through primitive adapters
 * that reject JSON null, and the expiry date goes through a nullable string adapter. The JSON key
 * fuelBenefitsToBeExpiredDate is bound to the fuelBenefitsToBeExpiredDateString property in both
 * directions. fromJson tracks the keys it reads in a bit mask. It calls the plain constructor when
 * all defaulted parameters were present, and otherwise a reflective default-arguments constructor
 * that is cached after the first lookup.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class FuelBenefitsJsonAdapter(moshi: Moshi) : JsonAdapter<FuelBenefits>() {
    /**
     * Index order here must match the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "fuelBenefits",
        "fuelBenefitsToBeExpired",
        "fuelBenefitsToBeExpiredDate",
        "fuelBenefitsPts"
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "fuelBenefits")

    /**
     * Nullable and unchecked, so a JSON null or a missing key both leave the date string null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fuelBenefitsToBeExpiredDateString")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "fuelBenefitsPts"
    )

    /**
     * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FuelBenefits>? = null


    override fun toJson(writer: JsonWriter, value: FuelBenefits?) {
        writeFuelBenefits(writer, value)
    }

    override fun fromJson(reader: JsonReader): FuelBenefits {
        var fuelBenefits: Float? = 0f
        var fuelBenefitsToBeExpired: Float? = 0f
        var fuelBenefitsToBeExpiredDate: String? = null
        var fuelBenefitsPts: Int? = 0
        // A cleared bit marks a defaulted parameter that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fuelBenefits = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuelBenefits", "fuelBenefits", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    fuelBenefitsToBeExpired = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuelBenefitsToBeExpired", "fuelBenefitsToBeExpired", reader)
                    mask = mask and 2.inv()
                }
                // No mask bit is cleared for the date because its parameter has no default, so the
                // value-4 bit stays set and the constructor ignores it.
                2 -> fuelBenefitsToBeExpiredDate = stringAdapter.fromJson(reader)
                3 -> {
                    fuelBenefitsPts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuelBenefitsPts", "fuelBenefitsPts", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the 1, 2 and 8 bits from -1 gives -12, the value when all three defaulted
        // numbers were read; the value-4 bit is set either way.
        if (mask == -12) {
            return FuelBenefits(
                fuelBenefits = fuelBenefits as Float,
                fuelBenefitsToBeExpired = fuelBenefitsToBeExpired as Float,
                fuelBenefitsToBeExpiredDateString = fuelBenefitsToBeExpiredDate,
                fuelBenefitsPts = fuelBenefitsPts as Int
            )
        }
        // Some parameters are missing: the synthetic constructor fills in their defaults
        val constructor = constructorRef ?: FuelBenefits::class.java.getDeclaredConstructor(
            Float::class.javaPrimitiveType,
            Float::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Missing numbers take the constructor's default of 0, for example fuelBenefitsPts when
        // bit 8 is still set.
        return constructor.newInstance(fuelBenefits, fuelBenefitsToBeExpired, fuelBenefitsToBeExpiredDate, fuelBenefitsPts, mask, null)
    }

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("FuelBenefits").append(')')
        }
    }
    fun writeFuelBenefits(writer: JsonWriter, benefits: FuelBenefits?) {
        if (benefits == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fuelBenefits")
        floatAdapter.toJson(writer, benefits.fuelBenefits)
        writer.name("fuelBenefitsToBeExpired")
        floatAdapter.toJson(writer, benefits.fuelBenefitsToBeExpired)
        // Written under the JSON name rather than the property name so the output can be read back
        // by fromJson.
        writer.name("fuelBenefitsToBeExpiredDate")
        stringAdapter.toJson(writer, benefits.fuelBenefitsToBeExpiredDateString)
        writer.name("fuelBenefitsPts")
        intAdapter.toJson(writer, benefits.fuelBenefitsPts)
        writer.endObject()
    }

}
