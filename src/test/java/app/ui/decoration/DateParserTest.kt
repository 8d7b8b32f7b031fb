/*
 * Checks how DateParser reads server texts. parseDateTime keeps texts without an offset as local
 * time, with or without seconds, and moves Z or offset texts into the system zone. parseDate keeps
 * the calendar day as written.
 */
package app.ui.decoration

import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId

class DateParserTest {
    /**
     * Converts an offset text to local time in the system zone, so the expectations hold in
     * whatever zone the JVM runs.
     */
    private fun local(text: String) =
        OffsetDateTime.parse(text).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()

    @Test
    fun `server times are read as local, as UTC or with their offset`() {
        assertEquals(LocalDateTime.of(2024, 3, 5, 10, 30), DateParser.parseDateTime("2024-03-05T10:30"))
        assertEquals(LocalDateTime.of(2024, 3, 5, 10, 30, 15), DateParser.parseDateTime("2024-03-05T10:30:15"))
        assertEquals(local("2024-03-05T10:30:15Z"), DateParser.parseDateTime("2024-03-05T10:30:15Z"))
        assertEquals(local("2024-03-05T10:30:15.250+02:00"), DateParser.parseDateTime("2024-03-05T10:30:15.250+02:00"))
    }

    @Test
    fun `a date keeps the day as written and ignores its time`() {
        assertEquals(LocalDate.of(2024, 12, 31), DateParser.parseDate("2024-12-31"))
        // In a zone east of UTC, 23:30 UTC falls on the next day, yet the written day is kept.
        assertEquals(LocalDate.of(2024, 12, 31), DateParser.parseDate("2024-12-31T23:30:00Z"))
    }
}
