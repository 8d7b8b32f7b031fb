/*
 * Signs a known account in through the application's own component, then starts SplashActivity
 * with extras as a tapped notification gives them: a goto key of "10" and a notification id.
 * AppHost follows each activity the app starts until MainActivity shows the home greeting, and the
 * test asserts that screen.
 */
package start

import android.content.Intent
import app.di.AppComponent
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import pt.bravitra.app.BraviTraApp
import pt.bravitra.app.R
import pt.bravitra.app.presentation.landing.splash.SplashActivity
import pt.bravitra.app.presentation.main.MainActivity

/** A tapped notification whose key the app does not map starts the app at its home, as a plain start does. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushLinkStart {
    @Test
    fun `a notification's unmapped key opens the home instead of ending the app`() {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication() as BraviTraApp
        // Signs in on the test thread before any activity exists, so the splash starts with a
        // session.
        runBlocking { (app.generatedComponent() as AppComponent).loginSession.login("+351912345678", "123456", null).getOrThrow() }

        // The greeting formatted with the account's first name, as the test expects the home to
        // show it.
        val greeting = app.getString(R.string.home_greeting, "Ana")
        val start = AppHost.launch(SplashActivity::class.java, Intent(app, SplashActivity::class.java).putExtra("goto", "10").putExtra("notificationId", "n-10"))
        // followUntil gives up after a minute and returns whatever is on top; the assertion below
        // then fails with the texts shown.
        val activity = AppHost.followUntil(start) { it is MainActivity && greeting in ScreenDump.texts(it) }

        assertTrue(ScreenDump.texts(activity).toString(), activity is MainActivity && greeting in ScreenDump.texts(activity))
    }
}
