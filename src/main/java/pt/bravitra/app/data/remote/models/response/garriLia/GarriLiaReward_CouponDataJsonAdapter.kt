/*
 * Converts CouponData to and from a JSON object that carries a Coupon under "data", and hands the
 * Coupon itself to Moshi's adapter for that class. Other keys are skipped while reading, and the
 * object is rejected when "data" is null or absent.
 */
package pt.bravitra.app.data.remote.models.response.garriLia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import pt.bravitra.app.data.local.models.coupons.Coupon
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaReward.CouponData

class GarriLiaReward_CouponDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponData>() {

    private val options: JsonReader.Options = JsonReader.Options
        .of("data")

    private val couponAdapter: JsonAdapter<Coupon> = moshi.adapter(
        Coupon::class.java, emptySet(), "coupon"
    )

    override fun fromJson(reader: JsonReader): CouponData {
        // Stays null until a "data" key is read; a later duplicate key overwrites it.
        var coupon: Coupon?
        coupon = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> coupon = couponAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "coupon", "data", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws when no "data" key was seen, so no CouponData is ever built with a null coupon.
        return CouponData(
            coupon = coupon ?: throw missingProperty("coupon", "data", reader)
        )
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GarriLiaReward.CouponData").append(')')
    }

    override fun toJson(writer: JsonWriter, value: CouponData?) {
        with(writer) {
            if (value == null) {
                throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
                )
            }

            // Writes only "data"; the "type" label is not written by this adapter.
            beginObject()
            name("data")
            couponAdapter.toJson(writer, value.coupon)
            endObject()
        }
    }
}
