/*
 * Converts a Coupon.Barcode to and from a JSON object with the keys code and symbology; symbology
 * is stored in symbologyString. Both keys are required: fromJson reads them in any order and
 * ignores unknown keys, then fails once the object ends if either is absent. toJson always writes
 * both.
 */
package pt.bravitra.app.data.local.models.coupons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Coupon_BarcodeJsonAdapter(moshi: Moshi) : JsonAdapter<Coupon.Barcode>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "symbology")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")

    override fun fromJson(reader: JsonReader): Coupon.Barcode {
        var code: String? = null
        var symbologyString: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once with unexpectedNull; if a key is
                    // repeated, the last value is kept.
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                }
                1 -> {
                    symbologyString = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("symbologyString", "symbology", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key can only be detected after the whole object is read, so missing keys are
        // reported here with missingProperty rather than inside the loop.
        return Coupon.Barcode(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            symbologyString = symbologyString ?: throw Util.missingProperty("symbologyString",
                "symbology", reader)
        )
    }

    /**
     * A null Barcode is rejected before anything is written; otherwise code and then symbology are
     * written as plain strings.
     */
    override fun toJson(writer: JsonWriter, Barcode: Coupon.Barcode?) {
        if (Barcode == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, Barcode.code)
        writer.name("symbology")
        stringAdapter.toJson(writer, Barcode.symbologyString)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Coupon.Barcode)"
    }
}
