/*
 * Checks whether a date-time falls on today's or tomorrow's date, ignoring the time.
 */
package app.util.date

import java.time.LocalDate
import java.time.LocalDateTime

fun LocalDateTime.isToday(): Boolean {
    return toLocalDate() == LocalDate.now()
}

fun LocalDateTime.isTomorrow(): Boolean {
    return toLocalDate() == LocalDate.now().plusDays(1)
}
