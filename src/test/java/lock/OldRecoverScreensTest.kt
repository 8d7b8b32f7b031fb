/*
 * Drives the older PIN recovery screens: the one that sends the recovery e-mail and the one that
 * sets a new PIN from the e-mailed token. Each test signs in first and keeps its controller in
 * screen, which close destroys, so every test must start a screen. idleUntil runs the main looper
 * against a 20-second deadline. The last test sets a new PIN with a token read from the sign-in
 * helpers and signs in with it. It ends with a loginWithPin call in a finally block, which runs
 * even if that sign-in fails.
 */
package lock

import account.AccountTesting
import account.AccountTesting.signIn
import android.os.Looper
import android.content.Intent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Button
import android.widget.TextView
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import pt.bravitra.app.presentation.login.pin.change.RecoverPinActivity
import pt.bravitra.app.presentation.login.pin.insertPinSimple.InsertPinSimpleActivity
import pt.bravitra.app.presentation.login.pin.recovery.PinRecoverActivity
import pt.bravitra.app.presentation.main.MainActivity
import push.PushTestApp
import signin.SignInTesting

/** The older PIN recovery screens, their view models from the app's component, for the stand-in's signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApp::class)
class OldRecoverScreensTest {

    @Before
    fun signIn() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        AccountTesting.component()
        (RuntimeEnvironment.getApplication() as PushTestApp).component.signIn()
    }

    /**
     * Assigned by start or by the token test. close needs it to have been assigned.
     */
    private lateinit var screen: ActivityController<*>

    @After
    fun close() {
        screen.destroy()
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist when this
     * returns.
     */
    private fun start() = Robolectric.buildActivity(PinRecoverActivity::class.java).setup().also { screen = it }.get()

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("Timed out: $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Leaving recovery must both start the PIN entry screen and finish this one.
     */
    private fun PinRecoverActivity.returnedToPin() {
        assertEquals(InsertPinSimpleActivity::class.java.name, shadowOf(this).nextStartedActivity!!.component!!.className)
        assertTrue(isFinishing)
    }

    @Test
    fun `the recovery e-mail is sent, then the screen goes back to the PIN`() {
        val recover = start()
        // The description is found by position, as the second child of the content's root group,
        // so a change to that layout breaks this lookup.
        val description = (recover.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as TextView
        assertEquals(recover.getString(R.string.pin_recover_email_help), description.text.toString())
        recover.findViewById<Button>(R.id.pin_recover_send)!!.performClick()
        // Finishing is the sign that the send completed and the screen moved on.
        idleUntil("the e-mail") { recover.isFinishing }
        recover.returnedToPin()
    }

    @Test
    fun `back goes to the PIN's entry`() {
        val recover = start()
        // Called directly, with the deprecation warning silenced, to trigger the screen's back
        // handling.
        @Suppress("DEPRECATION") recover.onBackPressed()
        recover.returnedToPin()
    }

    @Test
    fun `the new PIN, typed twice, is set with the e-mailed token, and two that differ are refused`() {
        val app = RuntimeEnvironment.getApplication() as PushTestApp
        SignInTesting.component()
        // The recovery request is made through the repository, so that recoveryCode can then
        // return the token for the account's e-mail.
        runBlocking { app.component.weltaNexRepository.recoverPin("+351912345678") }
        val open = Intent(app, RecoverPinActivity::class.java).putExtra("EXTRA_FOR_TOKEN", SignInTesting.recoveryCode("ana.silva@example.com"))
        val change = Robolectric.buildActivity(RecoverPinActivity::class.java, open).setup().also { screen = it }.get()
        val entry = change.findViewById<EditText>(R.id.pin_entry)!!
        // Each call types a whole PIN and submits it with the done action. The first call of a
        // pair is the new PIN and the second is its confirmation.
        fun enter(pin: String) = entry.apply { setText(pin); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        enter("246802"); enter("135702")
        // Entries that differ keep the screen open and put the mismatch message in pin_error.
        assertEquals("Os PINs não coincidem. Tenta novamente.", change.findViewById<TextView>(R.id.pin_error)!!.text.toString())
        enter("246802"); enter("246802")
        // Two equal entries save the PIN. The screen then finishes and starts MainActivity.
        idleUntil("the new PIN") { change.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(change).nextStartedActivity!!.component!!.className)
        try {
            // Signing in with the new PIN shows that the server took it.
            app.component.signIn(pin = "246802")
        } finally {
            // In finally, so this loginWithPin call runs even if the sign-in above throws.
            runBlocking { app.component.sessionManager.loginWithPin("123456", "246802") }
        }
    }
}
