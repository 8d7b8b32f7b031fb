/*
 * Formats how long a coupon has until its end date. Within 24 hours it shows hours and minutes,
 * and the following day it shows a "tomorrow" message. Otherwise it shows the coupon's own date
 * range, which is also used when a DateTimeParseException is thrown.
 */
package app.coupons.format

import app.di2.DimenResources
import app.di2.StringRes
import resources.ResourcesProvider
import pt.bravitra.app.data.local.models.coupons.Coupon
import java.time.LocalDateTime
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit

fun Coupon.formatExpiry(resourceProvider: ResourcesProvider): String {
    return try {
        val now = LocalDateTime.now()
        when {
            ChronoUnit.HOURS.between(now, endDate) <= 24 -> {
                val hours = ChronoUnit.HOURS.between(now, endDate).toInt()
                // These are the minutes left after whole hours, so 5 h 30 min gives 330 − 300 =
                // 30.
                val minutes = ChronoUnit.MINUTES.between(now, endDate)
                    .minus(hours * 60)
                resourceProvider.context.resources.getQuantityString(
                    DimenResources.hoursRemainingPlural,
                    hours,
                    hours,
                    minutes,
                )
            }
            // This branch is reached only above 24 hours, so it covers 25 to 47 hours, where the
            // whole-day count is 1.
            ChronoUnit.DAYS.between(now, endDate) <= 1 -> {
                resourceProvider.context.getString(StringRes.expiresTomorrow)
            }
            else -> formatDateRange()
        }
    } catch (_: DateTimeParseException) {
        formatDateRange()
    }
}
