/*
 * Tests the older lock screen and the PIN entry screen it leads to. Before each test Firebase is
 * set up and the user is signed in through the component. pinScreen starts the lock activity,
 * waits for its greeting, presses its button through the view model, and then builds whatever
 * activity the lock started, which must be the PIN screen. Every controller is kept so that close
 * can destroy it, and until drives the main looper against a 20-second deadline. The two tests
 * enter a right PIN and a wrong one.
 */
package lock

import account.AccountTesting
import account.AccountTesting.signIn
import android.content.Intent
import com.google.firebase.FirebaseApp
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.NavigationEvents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import pt.bravitra.app.R
import pt.bravitra.app.presentation.base.navigations.Navigation
import pt.bravitra.app.presentation.landing.lock.LockActivity
import pt.bravitra.app.presentation.login.pin.insertPinSimple.InsertPinSimpleActivity
import push.PushTestApp

/** The older lock screen and its PIN screen, their view models from the app's component, for the stand-in's signed-in user (whose four-digit PIN the session does not keep, so each entry signs in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApp::class)
class OldLockScreensTest {

    @Before
    fun signIn() {
        // Firebase is set up for the application Robolectric made for this test, before the
        // component is built.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        AccountTesting.component()
        (RuntimeEnvironment.getApplication() as PushTestApp).component.signIn()
    }

    /**
     * Holds every controller pinScreen starts, the lock screen and then the PIN screen, so close
     * destroys both after each test.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** The screens end, and with them their view models' work. */
    @After
    fun close() = screens.forEach { it.destroy() }

    /**
     * The deadline is checked before each idle, so a timeout fails with the label saying what was
     * awaited.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("Timed out: $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun pinScreen(): InsertPinSimpleActivity {
        val lock = Robolectric.buildActivity(LockActivity::class.java).setup().also { screens += it }.get()
        // The view model's state is read with first() on each pass, so the loop ends once the
        // greeting title has arrived.
        until("the greeting") { runBlocking { lock.viewModel.state.first() }.title == "Olá, Ana" }
        // The button's action is called on the view model directly, not by clicking the view.
        runBlocking { lock.viewModel.onButtonClicked() }
        var next: Intent? = null
        // nextStartedActivity consumes the intent, so it is kept in next on the first pass that
        // sees it.
        until("the PIN screen") { shadowOf(lock).nextStartedActivity?.also { next = it } != null }
        assertEquals(InsertPinSimpleActivity::class.java.name, next!!.component!!.className)
        // The PIN screen is built from the very intent the lock sent, so any extras the lock put
        // on it reach the screen.
        return Robolectric.buildActivity(InsertPinSimpleActivity::class.java, next).setup().also { screens += it }.get()
    }

    private fun InsertPinSimpleActivity.enter(pin: String) {
        // The done action on the field is what submits the PIN, as the keyboard's done key would.
        findViewById<EditText>(R.id.pin_entry)!!.apply { setText(pin); onEditorAction(EditorInfo.IME_ACTION_DONE) }
    }

    @Test
    fun `the lock greets the user and leads to the PIN, whose right entry opens the home`() {
        val pin = pinScreen()
        // Starts listening for navigations on a background dispatcher before the PIN is entered,
        // so the listener is already waiting when the event comes.
        val opened = GlobalScope.async(Dispatchers.Default) { NavigationEvents.navigations().first() }
        pin.enter("123456")
        until("the home link") { opened.isCompleted }
        // The first emission is a list of navigations, and it must hold only Home.
        assertEquals(listOf(Navigation.Home), runBlocking { opened.await() })
    }

    @Test
    fun `a wrong PIN, checked against the signed-in session's, is cleared and shows the app's message`() {
        val pin = pinScreen()
        pin.enter("999999")
        val error = pin.findViewById<TextView>(R.id.pin_error)!!
        // Both the error view's visibility and the app's error string must match before the loop
        // ends.
        until("the error") { error.visibility == View.VISIBLE && error.text == pin.getString(R.string.insert_pin_error) }
        // The wrong entry must have been wiped from the field.
        assertEquals("", pin.findViewById<EditText>(R.id.pin_entry)!!.text.toString())
    }
}
