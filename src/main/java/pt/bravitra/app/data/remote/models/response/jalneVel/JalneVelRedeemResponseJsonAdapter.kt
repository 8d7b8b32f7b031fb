/*
 * Reads and writes JalneVelRedeemResponse as a JSON object whose only known key is benefit. The
 * nested object is handed to the Coupon adapter taken from the Moshi instance. Unknown keys are
 * skipped, and benefit must be present and non-null.
 */
package pt.bravitra.app.data.remote.models.response.jalneVel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import pt.bravitra.app.data.local.models.coupons.Coupon

class JalneVelRedeemResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<JalneVelRedeemResponse>() {
	private val options: Options = Options.of("benefit")

	private val couponAdapter: JsonAdapter<Coupon> = moshi.adapter(Coupon::class.java, emptySet(),
			"coupon")

	override fun toString(): String = buildString(45) {
			append("GeneratedJsonAdapter(").append("JalneVelRedeemResponse").append(')') }

	override fun fromJson(reader: JsonReader): JalneVelRedeemResponse {
		var coupon: Coupon? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// Error messages name both the property coupon and the JSON key benefit.
					coupon = couponAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("coupon", "benefit", reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return JalneVelRedeemResponse(
			coupon = coupon ?: throw Util.missingProperty("coupon", "benefit", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: JalneVelRedeemResponse?) {
		// A null response throws instead of writing JSON null. The adapter has to be wrapped with
		// nullSafe() to allow that.
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("benefit")
		couponAdapter.toJson(writer, value.coupon)
		writer.endObject()
	}
}
