/*
 * Holds one coupon as received in JSON, keeping theme, state, type and dates as raw strings and
 * deriving typed enums and LocalDateTime values from them when the object is built. Each enum's
 * parse matches constant names case-insensitively and falls back to UNKNOWN. The expiry and
 * redemption checks compare the derived dates against the current clock. Parcel writing stores
 * only the raw constructor values, nested Barcode and CouponDetail items included, and
 * createFromParcel reads them back in the same order so the constructor derives everything again.
 */
package pt.bravitra.app.data.local.models.coupons

import android.os.Parcel
import android.os.Parcelable
import app.ui.decoration.DateParser
import app.ui.util.capitalizeWords
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.UUID

@JsonClass(generateAdapter = true)
data class Coupon(
    @Json(name="id") val id: String = UUID.randomUUID().toString(),
    @Json(name = "imageUrl") val imageUrl: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "startDate") val startDateString: String = "",
    @Json(name = "endDate") val endDateString: String = "",
    @Json(name = "theme") val themeString: String? = null,
    @Json(name = "state") val stateString: String? = null,
    @Json(name = "type") val typeString: String? = null,
    @Json(name = "barcode") val barcode: Barcode? = null,
    @Json(name = "extraInfo") val couponDetail: List<CouponDetail> = emptyList(),
    @Json(name = "moreInfo") val moreInfo: String = "",
    @Json(name = "isFromPartner") val isFromPartner: Boolean = false
) : Parcelable {
    /**
     * These are body properties, not constructor parameters, so the data class equals, hashCode
     * and copy ignore them, and the parcel never carries them; they are recomputed on every
     * construction, including through copy.
     */
    val theme: CouponTheme = CouponTheme.parse(themeString)
    val state: CouponStatus = CouponStatus.parse(stateString)
    val type: CouponType = CouponType.parse(typeString)
    /**
     * Parsing runs eagerly here, so whatever DateParser does with an empty or malformed string
     * happens when the Coupon is created, not when the dates are first read.
     */
    val startDate: LocalDateTime = DateParser.parseDateTime(startDateString)
    val endDate: LocalDateTime = DateParser.parseDateTime(endDateString)

    enum class CouponTheme {
        WINE,
        BABY,
        SHAKER,
        UNKNOWN;

        companion object {
            /**
             * A linear scan over values(): "wine" or "Wine" both return WINE. A null text never
             * equals a name, so it falls through to UNKNOWN.
             */
            fun parse(text: String?): CouponTheme {
                for(enum in CouponTheme.values()){
                    if(enum.name.equals(text, ignoreCase = true)){
                        return enum
                    }
                }
                return UNKNOWN
            }
        }
    }

    enum class CouponStatus {
        ACTIVATED,
        TOBEACTIVATED,
        FUTURE,
        PENDING,
        UNKNOWN;

        companion object {
            /**
             * Names are compared whole: "ToBeActivated" matches TOBEACTIVATED, but
             * "to_be_activated" does not and yields UNKNOWN.
             */
            fun parse(text: String?): CouponStatus {
                for(enum in CouponStatus.values()){
                    if(enum.name.equals(text, ignoreCase = true)){
                        return enum
                    }
                }
                return UNKNOWN
            }
        }
    }

    enum class CouponType {
        BARCODE,
        VIRTUAL,
        UNKNOWN;

        companion object {
            /**
             * Same matching rule as the other parse functions; null or unmatched text gives
             * UNKNOWN.
             */
            fun parse(text: String?): CouponType {
                for(enum in CouponType.values()){
                    if(enum.name.equals(text, ignoreCase = true)){
                        return enum
                    }
                }
                return UNKNOWN
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Barcode(
        @Json(name = "code") val code: String,
        @Json(name = "symbology") val symbologyString: String
    ) : Parcelable {
        /**
         * Only symbologyString goes into the parcel, so this value is derived again after
         * unparcelling.
         */
        val symbology: BarcodeSymbology = BarcodeSymbology.parse(symbologyString)

        enum class BarcodeSymbology {
            EAN13,
            CODE128,
            UNKNOWN;

            companion object {
                /**
                 * Case-insensitive name match, e.g. "ean13" gives EAN13; anything else gives
                 * UNKNOWN.
                 */
                fun parse(text: String?): BarcodeSymbology {
                    for(symbology in BarcodeSymbology.values()){
                        if(symbology.name.equals(text, ignoreCase = true)){
                            return symbology
                        }
                    }

                    return UNKNOWN
                }
            }
        }

        /**
         * The write order, code then symbology, must match the read order in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(symbologyString)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Barcode> {
            /**
             * Both constructor fields are non-null, so the !! assertions hold for data written by
             * writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): Barcode {
                return Barcode(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Barcode?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Re-parses the raw strings rather than using the startDate and endDate properties, and turns
     * any exception into an empty string. The result has the shape "<startDay> <startMonth> a
     * <endDay> <endMonth>", with the month abbreviated in the default locale and with no year or
     * time. Days are not zero-padded, so day 5 prints as "5".
     */
    fun formatDateRange(): String {
        try {
            val startDate = DateParser.parseDateTime(startDateString)
            val endDate = DateParser.parseDateTime(endDateString)

            val startDay = startDate.dayOfMonth
            val startMonth = startDate.month.getDisplayName(TextStyle.SHORT, Locale.getDefault()).capitalizeWords()
            val endDay = endDate.dayOfMonth
            val endMonth = endDate.month.getDisplayName(TextStyle.SHORT, Locale.getDefault()).capitalizeWords()

            return "$startDay $startMonth a $endDay $endMonth"
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * The comparison is strict: an endDate equal to now is not yet expired.
     */
    fun isExpired() : Boolean {
        val dateNow = LocalDateTime.now()

        if(this.endDate.isBefore(dateNow)) {
            return true
        }
        return false
    }

    /**
     * DAYS.between counts whole 24-hour periods and truncates. An end 47 hours ahead gives 1,
     * which is true; an end 48 hours ahead gives 2, which is false. Already-expired coupons give
     * zero or a negative count, so they also return true.
     */
    fun isExpiringSoon() : Boolean {
        val dateNow = LocalDateTime.now()
        val daysBetween = ChronoUnit.DAYS.between(dateNow, this.endDate)

        if(daysBetween <= 1){
            return true
        }
        return false
    }

    /**
     * Requires a state other than FUTURE, an end at least 48 hours away (see isExpiringSoon), and
     * a start 0 or 1 whole days before now. Because the count truncates toward zero, a start 30
     * hours ago gives 1 (true), 50 hours ago gives 2 (false), and 3 hours in the future gives 0
     * (true).
     */
    fun isRedeemableToday() : Boolean {
        val dateNow = LocalDateTime.now()
        val daysBetween = ChronoUnit.DAYS.between(this.startDate, dateNow)

        if(this.state != CouponStatus.FUTURE) {
            if(!isExpiringSoon()){
                if(daysBetween <= 1 && daysBetween >= 0){
                    return true
                }
            }
        }
        return false
    }

    /**
     * The field order here must exactly match the argument order in createFromParcel, because the
     * parcel stores values positionally with no keys.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(description)
        parcel.writeString(startDateString)
        parcel.writeString(endDateString)
        // These three may be null; readString returns that null on the reading side.
        parcel.writeString(themeString)
        parcel.writeString(stateString)
        parcel.writeString(typeString)
        // The barcode is preceded by a presence flag (0 = absent, 1 = present)
        if (barcode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            barcode.writeToParcel(parcel, flags)
        }
        // The size is written first so the reader can rebuild the list with List(size). Each
        // detail follows inline with no presence flag.
        parcel.writeInt(couponDetail.size)
        for (detail in couponDetail) {
            detail.writeToParcel(parcel, flags)
        }
        parcel.writeString(moreInfo)
        // The boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isFromPartner) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {
            // Reads follow the write order: five non-null strings asserted with !!, three nullable
            // strings, a barcode flag then an optional barcode, a detail count then the details,
            // moreInfo, and the partner flag.
            return Coupon(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Barcode.CREATOR.createFromParcel(parcel),
                List(parcel.readInt()) { CouponDetail.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }
}
