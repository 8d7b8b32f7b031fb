/*
 * Drives the older sign-in activities under Robolectric against BackendServer, checking view
 * models, dialogs and the intents each screen starts. Each test builds an activity, triggers a
 * view-model call or a click, then turns the main looper through idleUntil until the expected
 * state shows, because backend answers come back off the main thread. started consumes the next
 * started intent, so tests first wait with peekNextStartedActivity or on finishing, then read it
 * once. Tests that need a particular consent state change the account through backend before they
 * open a screen.
 */
package oldlogin

import account.AccountTesting
import account.AccountTesting.signIn
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import fp.CodeStep
import org.junit.Assert.assertNotNull
import pt.bravitra.app.R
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
import pt.bravitra.app.data.local.flows.LoginFlowData
import pt.bravitra.app.presentation.landing.intro.IntroActivity
import pt.bravitra.app.presentation.login.phone.terms.FetchTermsAndConditionsActivity
import pt.bravitra.app.presentation.login.phone.terms.TermsAndConditionsActivity
import pt.bravitra.app.presentation.login.phone.validate.LoginPhoneActivity
import pt.bravitra.app.presentation.login.pin.insert.InsertPinActivity
import pt.bravitra.app.presentation.main.MainActivity
import push.PushTestApp

/** The older sign-in screens, started as the app starts them, their view models from the app's component, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApp::class)
class OldLoginScreensTest {

    /**
     * Resolved on each access and cast to PushTestApp, whose component supplies the managers,
     * repositories and sign-in used below.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PushTestApp

    @Before
    fun startBackend() {
        // Runs before every test; the backend getter uses !! on BackendServer.backend, so a server
        // must be there by the time a test reads it.
        AccountTesting.component()
    }

    /** Turns the main looper until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        // Wall-clock limit of 20 seconds; on expiry check throws IllegalStateException with "Timed
        // out".
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            // The condition is tested before the deadline, so a state that is already reached
            // returns without turning the looper.
            check(System.currentTimeMillis() < end) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives backend threads time to post their results before the next
            // idle.
            Thread.sleep(5)
        }
    }

    /**
     * EXTRA_FOR_BACKGROUND false is the flag the screen is opened with here; setup takes the
     * activity through create, start and resume.
     */
    private fun termsScreen() = Robolectric.buildActivity(
        FetchTermsAndConditionsActivity::class.java,
        Intent(app, FetchTermsAndConditionsActivity::class.java).putExtra("EXTRA_FOR_BACKGROUND", false),
    ).setup().get()

    private val backend get() = BackendServer.backend!!

    @Test
    fun `the terms screen fetches the terms a signed-in user has yet to accept into the consents store`() = runBlocking {
        // With version 1.0 recorded as accepted, TermsPrivacy is still pending for this account,
        // and the assertion below expects version 2.0 in the store.
        backend.accountByPhone("+351923456789")!!.accepted["TermsPrivacy"] = "1.0"
        app.component.signIn("+351923456789", "654321")
        val screen = termsScreen()
        // Waits for both loading to turn false and the consents flow to be non-empty; first()
        // suspends, so the condition wraps it in runBlocking.
        idleUntil { screen.viewModel.loading.value == false && runBlocking { app.component.consentsManager.observeConsents().first() }.isNotEmpty() }
        assertEquals("2.0", app.component.consentsManager.observeConsents().first().single { it.type == Consent.Type.TermsPrivacy }.version)
        // Fetching the terms does not close the screen.
        assertFalse(screen.isFinishing)
    }

    /**
     * nextStartedActivity removes the intent from the shadow's queue, so a second call returns the
     * following start or null.
     */
    private fun started(screen: android.app.Activity) = shadowOf(screen).nextStartedActivity

    @Test
    fun `the intro opens on the consent sheet, whose terms link shows the stand-in's terms, and accepting opens home`() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // The consent sheet is shown without any input when the intro is created.
        idleUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val text = sheet.findViewById<TextView>(R.id.subtitle)!!
        // The first ClickableSpan in the subtitle is taken as the terms link; clicking it must
        // start TermsAndConditionsActivity with a title and URL extra.
        val terms = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).first()
        terms.onClick(text)
        idleUntil { shadowOf(intro).peekNextStartedActivity() != null }
        started(intro).let {
            assertEquals(TermsAndConditionsActivity::class.java.name, it.component!!.className)
            assertEquals("Termos da Aplicação", it.getStringExtra("EXTRA_FOR_TITLE"))
            assertEquals("http://localhost:8089/api/v2/documents/terms", it.getStringExtra("EXTRA_FOR_URL"))
        }
        // The terms intent was already consumed by started, so the next peek can only see the
        // intent that confirming produces.
        sheet.findViewById<android.view.View>(R.id.confirm_button)!!.performClick()
        idleUntil { shadowOf(intro).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, started(intro).component!!.className)
    }

    @Test
    fun `refusing the intro's consent goes on to sign in by phone and leaves the intro`() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        idleUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        // Cancelling both starts the phone sign-in and finishes the intro; waiting on isFinishing
        // covers both.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.cancel_button)!!.performClick()
        idleUntil { intro.isFinishing }
        assertEquals(LoginPhoneActivity::class.java.name, started(intro).component!!.className)
    }

    private fun phoneScreen() = Robolectric.buildActivity(LoginPhoneActivity::class.java).setup().get()

    @Test
    fun `a registered number with its terms accepted goes on to its PIN`() {
        // Version 2.0 recorded as accepted means no terms step comes between the number and
        // InsertPinActivity.
        backend.accountByPhone("+351912345678")!!.accepted["TermsPrivacy"] = "2.0"
        val screen = phoneScreen()
        screen.viewModel.submitPhone("+351912345678")
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val next = started(screen)
        assertEquals(InsertPinActivity::class.java.name, next.component!!.className)
        // getParcelableExtra(String) is deprecated from API 33 on, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals("+351912345678", next.getParcelableExtra<LoginFlowData>("EXTRA_FOR_FLOW_DATA")!!.phoneNumber)
    }

    @Test
    fun `a new number is sent a code by SMS and shows the options, and asking again at once shows the stand-in's error`() {
        val screen = phoneScreen()
        // An unknown number leads to the code options sheet, with isNewUser set and the step moved
        // to CodeStep.
        screen.viewModel.submitPhone("+351961112233")
        idleUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        assertTrue(screen.viewModel.loginFlowData.isNewUser)
        assertEquals(CodeStep, screen.viewModel.step.value)
        // Asking again at once must set error on the view model and start no screen.
        screen.viewModel.submitPhone("+351961112233")
        idleUntil { screen.viewModel.error.value != null }
        assertTrue(shadowOf(screen).peekNextStartedActivity() == null)
    }

    /**
     * LoginFlowData carrying only the phone, under the same extra the phone screen hands on.
     */
    private fun pinScreen(phone: String) = Robolectric.buildActivity(
        InsertPinActivity::class.java,
        Intent(app, InsertPinActivity::class.java).putExtra("EXTRA_FOR_FLOW_DATA", LoginFlowData(phone)),
    ).setup().get()

    @Test
    fun `the right PIN signs the user in and opens home`() {
        val screen = pinScreen("+351923456789")
        screen.getViewModel().onPinEntered("654321")
        idleUntil { screen.isFinishing }
        assertEquals(MainActivity::class.java.name, started(screen).component!!.className)
        // userProfileAgent.fetch(Unit) returning this phone shows the session now belongs to the
        // signed-in number.
        assertEquals("+351923456789", runBlocking { app.component.userProfileAgent.fetch(Unit) }?.phoneNumber)
    }

    @Test
    fun `a wrong PIN shows its error and clears the PIN`() {
        val screen = pinScreen("+351912345678")
        screen.getViewModel().onPinEntered("999999")
        idleUntil { screen.getViewModel().pinError.value != null }
        // A wrong PIN sets this error text and resets pin to an empty string, and the screen stays
        // open.
        assertEquals("PIN errado. Tenta novamente.", screen.getViewModel().pinError.value)
        assertEquals("", screen.getViewModel().pin.value)
        assertFalse(screen.isFinishing)
    }
}
