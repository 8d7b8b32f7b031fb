/*
 * Describes one day's store hours and turns them into display text. hoursRange parses both time
 * strings with DateParser, formats each as HH:mm and joins them with a dash. displayDayName maps
 * dayOfWeek to a weekday name in the default locale. Both values are recomputed on every read.
 */
package pt.bravitra.app.data.local.models.stores

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.ui.decoration.DateParser
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

@Parcelize
@JsonClass(generateAdapter = true)
data class StoreSchedule(

    val dayOfWeek: Int = 0,
    val openingTime: String = "",
    val closingTime: String = "",
    var isOnMaintenance: Boolean = false
) : Parcelable {

    val locale: Locale by lazy { Locale.getDefault() }

    val hoursRange: String
        get() {
            val opening: LocalDateTime = DateParser.parseDateTime(openingTime)
            val closing: LocalDateTime = DateParser.parseDateTime(closingTime)
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
            return formatter.format(opening) + " - " + formatter.format(closing)
        }

    val displayDayName: String
        get() {
            val calendar: Calendar = Calendar.getInstance()
            // Calendar numbers Sunday as 1, so dayOfWeek 0 gives Sunday and 6 gives Saturday.
            calendar[Calendar.DAY_OF_WEEK] = dayOfWeek + 1
            var dayName: String =
                calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, locale) ?: ""
            // Capitalizes the first letter for locales whose weekday names are lowercase, e.g.
            // "segunda-feira" becomes "Segunda-feira".
            if (dayName.isNotEmpty()) {
                val firstChar: Char = dayName[0]
                dayName =
                    (if (firstChar.isLowerCase()) firstChar.uppercase(locale) else firstChar.toString()) + dayName.substring(
                        1
                    )
            }
            return dayName
        }
}
