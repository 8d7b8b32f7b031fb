/*
 * Wraps value and time operations so that failures fall back to fixed results instead of
 * propagating.
 */
package app.util.time

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.DateTimeException
import java.time.LocalDateTime
import java.time.ZoneOffset

fun Any.toSafeString(): String = describeValue(this)

fun isBefore(time: LocalDateTime, other: LocalDateTime): Boolean = isBeforeSafe(time, other)

fun Long.fromEpochSeconds(): LocalDateTime = fromEpochSecondsSafe(this)

/**
 * Unit gives the text Unit; any other value gives only its hash code as a decimal string.
 */
private fun describeValue(value: Any): String =
    if (value is Unit) "Unit" else value.hashCode().toString()

/** Reports a NullPointerException and then treats the time as before. */
private fun isBeforeSafe(time: LocalDateTime, other: LocalDateTime): Boolean {
    return try {
        time.isBefore(other)
    } catch (e: NullPointerException) {
        FirebaseCrashlytics.getInstance().recordException(e)
        true
    }
}

/** Seconds out of the supported range fall back to LocalDateTime.MIN. */
private fun fromEpochSecondsSafe(seconds: Long): LocalDateTime {
    return try {
        // Reads the seconds as UTC with zero nanoseconds.
        LocalDateTime.ofEpochSecond(seconds, 0, ZoneOffset.UTC)
    } catch (e: DateTimeException) {
        LocalDateTime.MIN
    }
}
