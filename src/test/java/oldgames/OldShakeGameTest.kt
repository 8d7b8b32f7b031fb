package oldgames

import account.AccountTesting.signIn
import android.os.Looper
import account.AccountTesting
import backend.BackendServer
import game.playerdrop.PlayerDropState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import pt.bravitra.app.presentation.jalneVel.JalneVelActivity
import pt.bravitra.app.presentation.jalneVel.error.JalneVelErrorActivity
import push.PushTestApp

/** The older, activity-hosted shake game, for a signed-in user, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApp::class)
class OldShakeGameTest {
    private val app get() = RuntimeEnvironment.getApplication() as PushTestApp

    @Before
    fun signIn() {
        // A fresh stand-in: the day's game is not played yet.
        BackendServer.stop()
        AccountTesting.component()
        app.component.signIn()
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    /** The game as the intro starts it; with no motion sensor here, it fills its energy itself. The drop is then put back at the centre, where the prize is drawn. */
    private fun play(until: (JalneVelActivity) -> Boolean): JalneVelActivity {
        val activity = Robolectric.buildActivity(JalneVelActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 30_000
        while (!until(activity) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (activity.viewModel.hasBoostedFlow.value) activity.viewModel.playerState.value = PlayerDropState(mode = PlayerDropState.DropMode.WAITING)
        }
        return activity
    }

    @Test
    fun `a finished shake wins the day's prize coupon`() {
        val activity = play { it.viewModel.shakeState.value.tortaVikState != null }

        assertEquals("prize-2", activity.viewModel.shakeState.value.tortaVikState?.couponCardState?.id)
    }

    @Test
    fun `a second game on the same day opens the error screen`() {
        play { it.viewModel.shakeState.value.tortaVikState != null }

        val next = play { shadowOf(app).peekNextStartedActivity()?.component?.className == JalneVelErrorActivity::class.java.name }

        assertEquals(JalneVelErrorActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertEquals(true, next.isFinishing)
    }
}
