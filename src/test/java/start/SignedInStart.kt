package start

import app.di.AppComponent
import backend.BackendServer
import java.io.File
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

/** The app's start for a user who signed in before (each start in a JVM of its own, as on a device). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignedInStart {
    @Test
    fun `a signed-in user is brought to the home, with their name and store`() {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication() as BraviTraApp
        runBlocking { (app.generatedComponent() as AppComponent).loginSession.login("+351912345678", "123456", null).getOrThrow() }

        // The splash syncs the user's data before it opens the home, for as long as the machine needs.
        val home = listOf(app.getString(R.string.home_greeting, "Ana"), "Lisboa Centro")
        val activity = AppHost.followUntil(AppHost.launch(SplashActivity::class.java)) { it is MainActivity && ScreenDump.texts(it).containsAll(home) }

        ScreenDump.write(activity, File("target/start/signed-in"))
        assertTrue(ScreenDump.texts(activity).toString(), activity is MainActivity && ScreenDump.texts(activity).containsAll(home))
    }
}
