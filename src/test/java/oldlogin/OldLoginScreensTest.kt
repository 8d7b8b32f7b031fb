package oldlogin

import account.AccountTesting
import account.AccountTesting.signIn
import android.content.Intent
import android.os.Looper
import backend.Backend
import backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pt.bravitra.app.data.remote.models.response.Consent
import pt.bravitra.app.presentation.login.phone.terms.FetchTermsAndConditionsActivity
import push.PushTestApp

/** The older sign-in screens, started as the app starts them, their view models from the app's component, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApp::class)
class OldLoginScreensTest {

    private val app get() = RuntimeEnvironment.getApplication() as PushTestApp

    @Before
    fun startBackend() {
        AccountTesting.component()
    }

    /** Turns the main looper until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun termsScreen() = Robolectric.buildActivity(
        FetchTermsAndConditionsActivity::class.java,
        Intent(app, FetchTermsAndConditionsActivity::class.java).putExtra("EXTRA_FOR_BACKGROUND", false),
    ).setup().get()

    private val backend get() = BackendServer::class.java.getDeclaredField("backend").apply { isAccessible = true }.get(BackendServer) as Backend

    @Test
    fun `the terms screen fetches the terms a signed-in user has yet to accept into the consents store`() = runBlocking {
        backend.accountByPhone("+351923456789")!!.accepted["TermsPrivacy"] = "1.0"
        app.component.signIn("+351923456789", "654321")
        val screen = termsScreen()
        idleUntil { screen.viewModel.loading.value == false && runBlocking { app.component.consentsManager.observeConsents().first() }.isNotEmpty() }
        assertEquals("2.0", app.component.consentsManager.observeConsents().first().single { it.type == Consent.Type.TermsPrivacy }.version)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun `the terms screen shows the error and closes when no terms are left to accept`() {
        backend.accountByPhone("+351912345678")!!.accepted["TermsPrivacy"] = "2.0"
        app.component.signIn()
        val screen = termsScreen()
        idleUntil { screen.isFinishing }
        assertTrue(ShadowDialog.getLatestDialog() != null)
    }
}
