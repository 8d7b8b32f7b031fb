/*
 * Checks that the formatted total saved takes its decimal separator from the JVM's default locale
 * and has no grouping separator.
 */
package pt.bravitra.app.data.local.models.loyaltyCard

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class SavingsTest {
    /**
     * Captured when JUnit makes the instance, before the test changes it.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun `the amount saved shows two decimals with the device's separator`() {
        Locale.setDefault(Locale.forLanguageTag("pt-PT"))
        assertEquals("1234,50", Savings(1234.5f).formatTotalSaved)

        Locale.setDefault(Locale.US)
        assertEquals("1234.50", Savings(1234.5f).formatTotalSaved)
    }
}
