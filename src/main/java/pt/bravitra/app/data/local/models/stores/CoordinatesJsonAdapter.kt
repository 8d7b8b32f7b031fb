/*
 * Converts Coordinates to and from JSON objects keyed "latitude" and "longitude" rather than by
 * the property names. fromJson accepts the keys in any order and records in a bitmask which ones
 * appeared. If both appeared it calls the primary constructor; otherwise it uses the reflective
 * default-arguments constructor, kept in constructorRef after the first lookup. toJson writes both
 * keys back in a fixed order.
 */
package pt.bravitra.app.data.local.models.stores

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoordinatesJsonAdapter(moshi: Moshi) : JsonAdapter<Coordinates>() {

    /**
     * selectName returns 0 for latitude and 1 for longitude, so the when branches below depend on
     * this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("latitude", "longitude")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType,
            emptySet(),
            "lat"
        )

    @Volatile private var constructorRef: Constructor<Coordinates>? = null

    override fun fromJson(reader: JsonReader): Coordinates {
        reader.beginObject()
        var lat: Double? = 0.0
        var lng: Double? = 0.0
        // Bit i stays set while the i-th property was not read and its default is needed
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than the two known ones are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    lat = doubleAdapter.fromJson(reader)
                    if (lat == null) {
                        throw Util.unexpectedNull(
                            "lat",
                            "latitude",
                            reader
                        )
                    }
                    // Clearing bit 0 marks latitude as supplied, so its default is no longer
                    // needed.
                    mask = mask and 1.inv()
                }

                1 -> {
                    lng = doubleAdapter.fromJson(reader)
                    if (lng == null) {
                        throw Util.unexpectedNull(
                            "lng",
                            "longitude",
                            reader
                        )
                    }
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC has only bits 0 and 1 cleared, meaning both keys were read; an object with
        // only latitude leaves mask at -2, so the reflective path runs and lng falls back to 0.0.
        return if (mask == 0xFFFFFFFC.toInt()) {
            Coordinates(lat!!, lng!!)
        } else {
            // The trailing int mask and marker parameters select the constructor that applies
            // defaults for every bit still set.
            val constructor : Constructor<Coordinates> = this.constructorRef
                ?: Coordinates::class.java.getDeclaredConstructor(
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            constructor.newInstance(
                lat,
                lng,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Coordinates?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.lng)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(Coordinates)"
}
