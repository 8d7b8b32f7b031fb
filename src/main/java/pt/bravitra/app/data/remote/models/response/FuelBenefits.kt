/*
 * Holds fuel benefit amounts and points, parses the expiry date string once on construction, and
 * formats the values for display.
 */
package pt.bravitra.app.data.remote.models.response

import android.os.Parcelable
import app.ui.decoration.DateParser
import app.ui.decoration.normalizeDecimal
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FuelBenefits(
    val fuelBenefits: Float = 0f,
    val fuelBenefitsToBeExpired: Float = 0f,
    val fuelBenefitsToBeExpiredDateString: String?,
    val fuelBenefitsPts: Int = 0
) : Parcelable {
    /**
     * Derived in the class body, so it is null when the string is null and is recomputed from the
     * string rather than parceled.
     */
    val fuelBenefitsToBeExpiredDate: LocalDateTime? = fuelBenefitsToBeExpiredDateString?.let {
        DateParser.parseDateTime(it)
    }

     fun formatExpiryDate(): String {
        return fuelBenefitsToBeExpiredDate?.format(
            DateTimeFormatter.ofPattern(
                "dd/MMM",
                Locale.getDefault()
            )
        ) ?: ""
    }
     fun formatToBeExpired(): String {
        // Locale.FRANCE gives a comma decimal separator, so 12.5 becomes 12,50 before
        // normalizeDecimal runs.
        return String.format(
            Locale.FRANCE,
            "%.2f",
            fuelBenefitsToBeExpired
        ).normalizeDecimal()
    }

     fun formatFuelBenefits(): String {
        return String.format(
            Locale.FRANCE,
            "%.2f",
            fuelBenefits
        ).normalizeDecimal()
    }
}
