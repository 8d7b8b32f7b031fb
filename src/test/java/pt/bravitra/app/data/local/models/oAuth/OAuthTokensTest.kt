/*
 * Reads OAuthTokens through Moshi and checks when they count as expired, both for server responses
 * and for tokens stored with their own expiry.
 */
package pt.bravitra.app.data.local.models.oAuth

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OAuthTokensTest {
    private val adapter = Moshi.Builder().build().adapter(OAuthTokens::class.java)

    @Test
    fun `tokens read from the server expire five minutes before the server says`() {
        val before = System.currentTimeMillis()
        val tokens = adapter.fromJson("""{"access_token":"a1","refresh_token":"r1","expires_in":3600}""")!!

        assertEquals("a1", tokens.accessToken)
        assertEquals("r1", tokens.refreshToken)
        // 3600 s less five minutes is 3300 s, or 3_300_000 ms, added to a clock read that falls
        // between before and now.
        assertTrue(tokens.accessTokenTtlInMillis in before + 3_300_000..System.currentTimeMillis() + 3_300_000)
        assertFalse(tokens.isExpired())
        // 299 s is less than the five minutes taken off, so these tokens are already expired on
        // arrival.
        assertTrue(adapter.fromJson("""{"access_token":"a1","refresh_token":"r1","expires_in":299}""")!!.isExpired())
    }

    @Test
    fun `a stored expiry is kept as written`() {
        // An expiry of 42 ms after the epoch is long past, so the tokens read back are expired.
        val stored = adapter.toJson(OAuthTokens("a1", "r1", 3600, accessTokenTtlInMillis = 42))

        assertEquals(42L, adapter.fromJson(stored)!!.accessTokenTtlInMillis)
        assertTrue(adapter.fromJson(stored)!!.isExpired())
    }
}
