/*
 * Signs a known account in, replaces its saved refresh token with one the backend does not know,
 * marks the walkthrough done and expires the backend's access tokens. The app is then started from
 * SplashActivity and followed until the phone-number title shows; the screen is written to disk
 * before the assertion.
 */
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

/** S1: the backend refuses a signed-in user's refresh token; the app ends the session and asks for the phone number. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RefusedSessionStart {
    @Test
    fun `a refused token refresh brings the user to the phone-number screen`() {
        BackendServer.start()
        val component = (RuntimeEnvironment.getApplication() as BraviTraApp).generatedComponent() as AppComponent
        runBlocking {
            component.loginSession.login("+351912345678", "123456", null).getOrThrow()
            // copy keeps the rest of the saved tokens and replaces only the refresh token.
            component.oAuthTokenRepository.save(Unit, component.oAuthTokenRepository.fetch(Unit).copy(refreshToken = "unknown"))
        }
        // With the walkthrough marked done, the start does not stop at the walkthrough.
        component.coachmarkManager.completeWalkthrough()
        // Expired access tokens make the app ask for a refresh, which the backend refuses.
        BackendServer.expireAccessTokens()

        val question = RuntimeEnvironment.getApplication().getString(R.string.input_number_title)
        val activity = AppHost.followUntil(AppHost.launch(SplashActivity::class.java)) { question in ScreenDump.texts(it) }

        // Written before the assertion, so a failing run still leaves screen.png and screen.txt to
        // look at.
        ScreenDump.write(activity, File("target/start/refused-session"))
        assertTrue(ScreenDump.texts(activity).toString(), question in ScreenDump.texts(activity))
    }
}
