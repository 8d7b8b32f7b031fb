/*
 * Converts a Coupon to and from a JSON object with Moshi. The JSON keys startDate, endDate, theme,
 * state, type and extraInfo map onto Coupon properties with different names. fromJson accepts keys
 * in any order and uses a bit mask to record which of the twelve properties appeared. It then
 * builds the Coupon with the plain constructor if every key was seen, and with the defaults-aware
 * constructor otherwise. toJson writes the same twelve keys in a fixed order, using the same
 * per-type adapters, which are taken from Moshi once when the adapter is created.
 */
package pt.bravitra.app.data.local.models.coupons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponJsonAdapter(moshi: Moshi) : JsonAdapter<Coupon>() {
    /**
     * The position of each name is the index selectName returns, and index n is also the bit 1 shl
     * n cleared in mask0. Reordering this list means reordering the when branches and the bit
     * constants with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl",
        "description", "startDate", "endDate", "theme", "state", "type", "barcode",
        "extraInfo", "moreInfo", "isFromPartner")

    /**
     * Used for the required string keys; the callers turn any JSON null it returns into an
     * unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Used for theme, state and type, whose values may be JSON null and are kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "themeString")

    private val barcodeAdapter: JsonAdapter<Coupon.Barcode?> =
        moshi.adapter(Coupon.Barcode::class.java, emptySet(), "barcode")

    private val couponDetailListAdapter: JsonAdapter<List<CouponDetail>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, CouponDetail::class.java), emptySet(), "couponDetail")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isFromPartner")

    // Cached synthetic defaults constructor, used when some properties are absent
    @Volatile
    private var cachedConstructor: Constructor<Coupon>? = null

    override fun fromJson(reader: JsonReader): Coupon {
        var id: String? = null
        var imageUrl: String? = null
        var description: String? = null
        var startDateString: String? = null
        var endDateString: String? = null
        var themeString: String? = null
        var stateString: String? = null
        var typeString: String? = null
        var barcode: Coupon.Barcode? = null
        var couponDetails: List<CouponDetail>? = null
        var moreInfo: String? = null
        // mask0 starts with all 32 bits set, and reading a key clears its bit, so afterwards the
        // low twelve bits are set only for keys that never appeared. Example: a payload missing
        // only moreInfo ends with mask0 equal to 0xfffff400.toInt().
        var mask0 = -1
        // If the key is missing, bit 0x800 stays set, so the constructor uses Coupon's default for
        // isFromPartner rather than this initial false.
        var isFromPartner: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a JSON null fails here, and the error names both the
                    // property and the JSON key. A repeated key simply overwrites the earlier
                    // value.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    startDateString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startDateString", "startDate", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    endDateString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endDateString", "endDate", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // A JSON null is accepted and still clears the bit, so an explicit null counts
                    // as present and is not replaced by a default.
                    themeString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    stateString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    typeString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    barcode = barcodeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    couponDetails = couponDetailListAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("couponDetail", "extraInfo", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    moreInfo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("moreInfo", "moreInfo", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    isFromPartner = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isFromPartner", "isFromPartner", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                -1 -> {
                    // Keys not in options are skipped, name and value together, so unknown fields
                    // are ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The infix xor binds tighter than ==, so this compares mask0 with 0xfffff000. That holds
        // only when all twelve low bits were cleared, meaning every key was present and each
        // required value passed its null check.
        return if (mask0 == 0 xor 0xfffff000.toInt()) {
            Coupon(
                id = id as String,
                imageUrl = imageUrl as String,
                description = description as String,
                startDateString = startDateString as String,
                endDateString = endDateString as String,
                themeString = themeString,
                stateString = stateString,
                typeString = typeString,
                barcode = barcode,
                couponDetail = couponDetails as List<CouponDetail>,
                moreInfo = moreInfo as String,
                isFromPartner = isFromPartner!!
            )
        } else {
            // The reflective lookup runs only on the first payload with missing keys. The
            // constructor takes the twelve properties, then the Int mask, then the marker type,
            // and the result is stored in cachedConstructor for later calls.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = cachedConstructor
                ?: Coupon::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Coupon.Barcode::class.java,
                    List::class.java,
                    String::class.java,
                    Boolean::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            // Missing properties arrive as null or their initial values. The constructor swaps in
            // Coupon's declared default for each one whose bit is still set in mask0, and the
            // trailing null fills the marker slot.
            localConstructor.newInstance(
                id,
                imageUrl,
                description,
                startDateString,
                endDateString,
                themeString,
                stateString,
                typeString,
                barcode,
                couponDetails,
                moreInfo,
                isFromPartner,
                mask0,
                null
            )
        }
    }

    /**
     * A null Coupon is rejected before anything is written. Otherwise the twelve keys are written
     * in the options order, each through the same adapter fromJson uses for it.
     */
    override fun toJson(writer: JsonWriter, Coupon: Coupon?) {
        if (Coupon == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, Coupon.id)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, Coupon.imageUrl)
        writer.name("description")
        stringAdapter.toJson(writer, Coupon.description)
        writer.name("startDate")
        stringAdapter.toJson(writer, Coupon.startDateString)
        writer.name("endDate")
        stringAdapter.toJson(writer, Coupon.endDateString)
        writer.name("theme")
        nullableStringAdapter.toJson(writer, Coupon.themeString)
        writer.name("state")
        nullableStringAdapter.toJson(writer, Coupon.stateString)
        writer.name("type")
        nullableStringAdapter.toJson(writer, Coupon.typeString)
        writer.name("barcode")
        barcodeAdapter.toJson(writer, Coupon.barcode)
        writer.name("extraInfo")
        couponDetailListAdapter.toJson(writer, Coupon.couponDetail)
        writer.name("moreInfo")
        stringAdapter.toJson(writer, Coupon.moreInfo)
        writer.name("isFromPartner")
        booleanAdapter.toJson(writer, Coupon.isFromPartner)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Coupon)"
    }
}
