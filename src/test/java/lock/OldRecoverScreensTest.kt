package lock

import account.AccountTesting
import account.AccountTesting.signIn
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.firebase.FirebaseApp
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
import pt.bravitra.app.presentation.login.pin.insertPinSimple.InsertPinSimpleActivity
import pt.bravitra.app.presentation.login.pin.recovery.PinRecoverActivity
import push.PushTestApp

/** The older PIN recovery screen, its view model from the app's component, for the stand-in's signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApp::class)
class OldRecoverScreensTest {

    @Before
    fun signIn() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        AccountTesting.component()
        (RuntimeEnvironment.getApplication() as PushTestApp).component.signIn()
    }

    private lateinit var screen: ActivityController<PinRecoverActivity>

    @After
    fun close() {
        screen.destroy()
    }

    private fun start() = Robolectric.buildActivity(PinRecoverActivity::class.java).setup().also { screen = it }.get()

    private fun PinRecoverActivity.returnedToPin() {
        assertEquals(InsertPinSimpleActivity::class.java.name, shadowOf(this).nextStartedActivity!!.component!!.className)
        assertTrue(isFinishing)
    }

    @Test
    fun `the recovery e-mail is sent, then the screen goes back to the PIN`() {
        val recover = start()
        val description = (recover.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as TextView
        assertEquals(recover.getString(R.string.pin_recover_email_help), description.text.toString())
        recover.findViewById<Button>(R.id.pin_recover_send)!!.performClick()
        val end = System.currentTimeMillis() + 20_000
        while (!recover.isFinishing) {
            assertTrue("Timed out: the e-mail", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        recover.returnedToPin()
    }

    @Test
    fun `back goes to the PIN's entry`() {
        val recover = start()
        @Suppress("DEPRECATION") recover.onBackPressed()
        recover.returnedToPin()
    }
}
