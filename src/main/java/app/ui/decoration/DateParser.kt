/*
 * Turns date-time text into LocalDateTime by trying three formatters in turn. Zoned inputs are
 * shifted to the device's default zone before the zone is dropped. If every attempt fails,
 * warnings are logged, the exception is reported to Crashlytics and the current time is returned.
 * Plain dates are also parsed, ignoring any time part.
 */
package app.ui.decoration

import app.log.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

object DateParser {
    // Date Time formatters
    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    /**
     * Matches HH:mm with optional seconds and no zone.
     */
    private val localDateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm[:ss]")
    private val utcFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm[:ss]'Z'")
    /**
     * Optional milliseconds, offsets in several styles, and a region ID with or without brackets.
     */
    private val flexibleFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm[:ss][.SSS][xxx][xx][X][XX][XXX][Z]['['VV']'][VV]")


    /**
     * The zone-less format is tried first, so a string without a zone is never shifted.
     */
    fun parseDateTime(dateTimeString: String): LocalDateTime {
        return try {
            // First try to parse as LocalDateTime
            parseLocalDateTime(dateTimeString)
        } catch (e: DateTimeParseException) {
            try {
                // Then try to parse as UTC with Z
                parseUtcZoned(dateTimeString)
            } catch (exp: DateTimeParseException) {
                // This warning is logged before the flexible attempt, so it appears even when that
                // attempt succeeds.
                Logger.logWarning("This format is ok but it's not respecting the established pattern $dateTimeString")
                try {
                    parseZonedFlexible(dateTimeString)
                } catch (exception: DateTimeParseException) {
                    Logger.logWarning("This format is WRONG it's not acceptable at all $dateTimeString")
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    // Callers get no error here and cannot tell unparseable input from the current
                    // time.
                    LocalDateTime.now()
                }
            }
        }
    }

    private fun parseLocalDateTime(dateTimeString: String): LocalDateTime {
        return LocalDateTime.parse(dateTimeString, localDateTimeFormatter)
    }

    private fun parseUtcZoned(dateTimeString: String): LocalDateTime {
        return ZonedDateTime.parse(dateTimeString, utcFormatter)
            .withZoneSameInstant(ZoneId.systemDefault())
            .toLocalDateTime()
    }

    private fun parseZonedFlexible(dateTimeString: String): LocalDateTime {
        // Shifts the instant to the device zone: 10:00+01:00 on a device set to UTC gives 09:00.
        return ZonedDateTime.parse(dateTimeString, flexibleFormatter)
            .withZoneSameInstant(ZoneId.systemDefault())
            .toLocalDateTime()
    }

    /**
     * Only the text before the first T is kept. If it does not match yyyy-MM-dd, a
     * DateTimeParseException reaches the caller, unlike in parseDateTime.
     */
    fun parseDate(dateString: String): LocalDate {
        return if (dateString.contains('T'))
            LocalDate.parse(dateString.split('T')[0], dateFormatter)
        else
            LocalDate.parse(dateString, dateFormatter)
    }

}
