/*
 * Tests session refresh for a signed-in user: BackendServer expires the access token, and a
 * profile refresh then meets a 401. The token repository's stored tokens and refresh state then
 * show whether the refresh worker renewed the session or the backend refused it. await runs each
 * call off the main thread while the test thread keeps idling the main looper, and stored reads
 * the tokens the repository holds at that moment.
 */
package push

import android.os.Looper
import app.auth.OAuthTokenRepository
import backend.BackendServer
import errors.ErrorEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pt.bravitra.app.data.local.models.oAuth.OAuthTokens
import pt.bravitra.app.data.remote.exceptions.InvalidGrantException
import signin.SignInTesting

/** S1: a call answered 401 refreshes the session through the refresh worker and goes on; a refresh the backend refuses is reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApp::class)
class SessionKeepAliveTest {
    private val app get() = RuntimeEnvironment.getApplication() as PushTestApp
    private val component get() = app.component
    /**
     * A getter, so it reads the repository of the current test's component.
     */
    private val tokens get() = component.oAuthTokenRepository

    @Before
    fun signIn() {
        BackendServer.start()
        ErrorEvents.dismiss(null)
        runBlocking { component.loginSession.login("+351912345678", "123456", null).getOrThrow() }
        // The application's start: the refresh worker runs the token refresh a call asks for.
        SignInTesting.component()
    }

    /**
     * The block runs on IO while this thread idles the main looper for the work the refresh waits
     * on; runCatching keeps a failure as a Result, and getOrThrow rethrows it here.
     */
    private fun <T> await(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { runCatching { block() } }
        val end = System.currentTimeMillis() + 30_000
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            // check throws IllegalStateException with Timed out once 30 s have passed.
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(5)
        }
        return runBlocking { result.await() }.getOrThrow()
    }

    private fun stored() = runBlocking { tokens.fetch(Unit) }

    @Test
    fun `a 401 refreshes the session through the worker and the call goes on, and a refused refresh is reported as an invalid grant`() {
        val before = stored()
        BackendServer.expireAccessTokens()

        val profile = await { component.userProfileAgent.refresh(Unit) }

        assertTrue(profile.userId!!.isNotEmpty())
        // A new access token shows the refresh ran rather than the old token being reused.
        assertNotEquals(before.accessToken, stored().accessToken)
        assertEquals(OAuthTokenRepository.RefreshState.SUCCEEDED, tokens.getState().value)

        // A refresh token the backend does not know makes the next refresh be refused.
        runBlocking { tokens.save(Unit, stored().copy(refreshToken = "unknown")) }
        BackendServer.expireAccessTokens()

        // runCatching turns the rethrown failure into a result, so the test can check that it
        // failed and go on to the reports.
        assertTrue(runCatching { await { component.userProfileAgent.refresh(Unit) } }.isFailure)
        assertTrue(ErrorEvents.errors().value is InvalidGrantException)
        assertEquals(OAuthTokenRepository.RefreshState.FAILED, tokens.getState().value)
    }
}
