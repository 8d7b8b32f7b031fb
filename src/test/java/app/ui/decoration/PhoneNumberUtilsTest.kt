/*
 * Checks the phone helpers called on libphonenumber's PhoneNumberUtil, each given a calling code
 * and the typed text. It covers validity, whether typing can go on, international formatting and
 * normalizing.
 */
package app.ui.decoration

import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PhoneNumberUtilsTest {
    private val util = PhoneNumberUtil.getInstance()

    @Test
    fun `a Portuguese mobile number is valid and a short one is not`() {
        assertTrue(util.isValidPhoneNumber("351", "912345678"))
        assertFalse(util.isValidPhoneNumber("351", "91234"))
        assertFalse(util.isValidPhoneNumber("351", ""))
    }

    @Test
    fun `typing stops being possible once the number is complete`() {
        // Eight digits can still grow, while nine make a whole number, so no more typing is
        // possible; text without digits is let through.
        assertTrue(util.isPossiblePhoneNumber("351", "91234567"))
        assertFalse(util.isPossiblePhoneNumber("351", "912345678"))
        assertTrue(util.isPossiblePhoneNumber("351", "not digits"))
    }

    @Test
    fun `numbers are shown in international form, Portuguese when no prefix is given`() {
        assertEquals("+351 912 345 678", util.formatInternational("912345678"))
        assertEquals("+34 612 34 56 78", util.formatInternational("+34612345678"))
        // Text that does not parse is returned unchanged.
        assertEquals("abc", util.formatInternational("abc"))
    }

    @Test
    fun `a number typed with a leading zero is shown with its own digits`() {
        // Only the digits are compared, and the leading zero survives normalizing under calling
        // code 44.
        assertEquals("01111", util.normalizePhoneNumber("44", "01111").filter { it.isDigit() })
    }
}
