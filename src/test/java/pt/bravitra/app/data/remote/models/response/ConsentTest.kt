/*
 * Checks how a Consent reads from JSON, with its missing fields defaulted, and how its type is
 * found from its type string.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ConsentTest {
    private val adapter = Moshi.Builder().build().adapter(Consent::class.java)

    @Test
    fun `a consent read from the backend knows its type and defaults the missing fields`() {
        val consent = adapter.fromJson("""{"version":"3","type":"TermsPrivacy","title":"Terms"}""")!!

        assertEquals("3", consent.version)
        assertEquals(Consent.Type.TermsPrivacy, consent.type)
        assertEquals("", consent.privacyUrl)
        // The round trip through toJson must give an equal consent, so the defaulted fields
        // survive writing.
        assertEquals(consent, adapter.fromJson(adapter.toJson(consent)))
    }

    @Test
    fun `the game consent type is found by its game key and an unknown type by none`() {
        // A type string equal to a type's key gives that type.
        assertEquals(Consent.Type.QualaVik, Consent(typeString = Consent.Type.QualaVik.key).type)
        // A type string matching no key gives a null type rather than an error.
        assertNull(Consent(typeString = "Other").type)
    }
}
