package oldgames

import account.AccountTesting.signIn
import android.app.Activity
import android.os.Looper
import account.AccountTesting
import backend.BackendServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import pt.bravitra.app.R
import pt.bravitra.app.data.remote.models.request.AcceptConsentsRequest
import pt.bravitra.app.presentation.garriLia.router.GarriLiaRouterScreen
import pt.bravitra.app.presentation.main.MainActivity
import push.PushTestApp
import start.ScreenDump

/** The older level-game screens (router, map) in the main activity, for a signed-in user, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApp::class)
class OldLevelGameTest {
    private val app get() = RuntimeEnvironment.getApplication() as PushTestApp

    @Before
    fun signIn() {
        // A fresh stand-in: the user has not joined the game, and holds 150 points (step 1, whose reward waits).
        BackendServer.stop()
        AccountTesting.component()
        app.component.signIn()
        // Frames come as the clock moves (the map's loading spinner never lets the looper be idle otherwise).
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    private fun Activity.shows(text: String) = ScreenDump.texts(this).any { text in it }

    /** The main activity opened on the level game's router, as a link to it would; turned until [text] shows. */
    private fun openRouterUntil(text: String): Activity {
        val intent = MainActivity.createScreensIntent(app, listOf(GarriLiaRouterScreen()), true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 30_000
        while (!activity.shows(text) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return activity
    }

    @Test
    fun `a joined user's map moves to the reached level and opens the redeem of its reward`() {
        runBlocking { app.component.garriLiaRepository.acceptConsents(AcceptConsentsRequest("1")) }

        val redeemed = app.getString(R.string.glory_game_reward_redeemed)
        val activity = openRouterUntil(redeemed)

        assertTrue(ScreenDump.texts(activity).toString(), activity.shows(redeemed))
        val status = runBlocking { app.component.garriLiaRepository.getGameStatus() }
        assertTrue(status.rewards.first { it.step == 1 }.isRedeemed)
    }

    @Test
    fun `a user who has not joined is shown the game's intro instead of the map`() {
        val intro = app.getString(R.string.glory_game_walkthrough_image_description)
        val activity = openRouterUntil(intro)

        assertTrue(ScreenDump.texts(activity).toString(), activity.shows(intro))
    }
}
