/*
 * Tests the shake game at three levels: a full JalneVelViewModel round, a MotionDetector fed fake
 * accelerometer events, and the jalneVelService's refusals with their codes. Before each test
 * BackendServer is stopped and a new signed-in component is made, so the day's game starts
 * unplayed. newGame sets up a view model at the point where the play has ended, so runGame can
 * draw the prize. A second game on the same day then gets an error instead.
 */
package games

import account.AccountTesting
import account.AccountTesting.signIn
import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import app.di.AppComponent
import app.di.gamesScreenModels
import app.motion.MotionDetector
import backend.BackendServer
import cafe.adriel.voyager.core.model.ScreenModel
import game.playerdrop.PlayerDropState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import pt.bravitra.app.data.managers.NullSegmentCodeException
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException
import pt.bravitra.app.data.remote.exceptions.shakerGame.ShakerCustomerNotFoundException
import pt.bravitra.app.data.remote.exceptions.shakerGame.ShakerSegmentNotFoundException
import pt.bravitra.app.data.remote.exceptions.shakerGame.ShakerUnknownException
import pt.bravitra.app.presentation.jalneVel.JalneVelState
import pt.bravitra.app.presentation.jalneVel.JalneVelViewModel

/** Shake-to-win (job 39) for a signed-in user, through the view model the app's component makes, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShakeGameTest {
    private lateinit var component: AppComponent

    @Before
    fun signIn() {
        // A fresh stand-in: the day's game is not played yet.
        BackendServer.stop()
        component = AccountTesting.component()
        component.signIn()
    }

    /**
     * Each call makes a new view model, so state from an earlier game does not carry over.
     */
    private fun newGame(): JalneVelViewModel =
        (component.gamesScreenModels.getValue(JalneVelViewModel::class.java)() as JalneVelViewModel).apply {
            updateDrop(800f, 400f)
            // The drop is back at the centre: the play is over and the prize is drawn.
            playerState.value = PlayerDropState(mode = PlayerDropState.DropMode.WAITING)
            startClock()
        }

    @Test
    fun `a finished shake wins the day's prize coupon, and the game is then spent`() {
        val game = newGame()
        // runBlocking waits for any coroutines that runGame starts in the scope it is given.
        runBlocking { game.runGame(this) }

        assertEquals(JalneVelState.JalneVelMode.SUCCESS, game.shakeState.value.mode)
        // The prize is a coupon whose id the backend gives.
        assertEquals("prize-2", game.shakeState.value.tortaVikState?.couponCardState?.id)
        assertEquals(PlayerDropState.DropMode.WON, game.playerState.value.mode)

        val again = newGame()
        val error = runBlocking {
            // Started UNDISPATCHED, the collector subscribes to errorChannel before runGame runs,
            // so an error sent early is not missed.
            val error = async(start = CoroutineStart.UNDISPATCHED) { again.errorChannel.first() }
            again.runGame(this)
            error.await()
        }
        // Once the day's prize is won, the next game ends in NullSegmentCodeException.
        assertTrue(error is NullSegmentCodeException)
    }

    @Test
    fun `the accelerometer's shakes above the threshold fill the energy, which boosts at a tenth`() {
        val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)!!
        // Robolectric's SensorManager has no sensors until one is added; here it is a
        // linear-acceleration sensor.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION)
        shadowOf(sensors).addSensor(accelerometer)
        val detector = MotionDetector()
        sensors.registerListener(detector, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        // Each event carries acceleration on x only and a timestamp in nanoseconds, and is
        // delivered to the registered listeners.
        fun shake(x: Float, nanos: Long) = shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(x, 0f, 0f)).setTimestamp(nanos).build(),
        )

        shake(5f, 20_000_000) // smoothed to 1.5: not above 4.0
        assertEquals(0.0, detector.magnitudes.value, 0.0)
        // 5 smoothed to 1.5 is a step of 0.3 from zero, and from 1.5 a step of 0.3 towards 20
        // gives 1.5 + 0.3 × 18.5 = 7.05. The asserted 3.525 is half of that.
        shake(20f, 40_000_000) // smoothed to 7.05 over 20 ms
        assertEquals(3.525, detector.magnitudes.value, 1e-9)

        val game = newGame()
        // 3.525 × 19 is 66.975, which must stay below the boost.
        runBlocking { game.addEnergy(detector.magnitudes.value.toFloat() * 19) } // 9.5 of 100 once sevenths are taken
        assertFalse(game.hasBoostedFlow.value)
        runBlocking { game.addEnergy(7f) }
        // The second addition brings energyPercentage to exactly 0.1, and the boost turns on
        // there.
        assertEquals(0.1f, game.shakeState.value.energyPercentage, 0f)
        assertTrue(game.hasBoostedFlow.value)
    }

    @Test
    fun `the shaker refuses another's card, an unknown game and a second prize with their codes`() {
        val shaker = component.jalneVelService
        // Returns the call's failure as an ApiBaseException; a call that succeeds gives null,
        // which fails the cast and so the test.
        fun refusal(call: suspend () -> Unit): ApiBaseException =
            runBlocking { runCatching { call() }.exceptionOrNull() as ApiBaseException }

        val otherCard = refusal { shaker.redeemPrize(ompdCardId = "2900000000025", segmentCode = "SHAKE-1") }
        val unknownGame = refusal { shaker.redeemPrize(ompdCardId = "2900000000018", segmentCode = "SHAKE-0") }
        // This redeem must succeed for the identical call after it to count as a second prize.
        runBlocking { shaker.redeemPrize(ompdCardId = "2900000000018", segmentCode = "SHAKE-1") }
        val secondPrize = refusal { shaker.redeemPrize(ompdCardId = "2900000000018", segmentCode = "SHAKE-1") }

        // Each refusal must come as its own exception type and carry the backend's numeric code.
        assertTrue(otherCard is ShakerCustomerNotFoundException && otherCard.error.code == 13000)
        assertTrue(unknownGame is ShakerSegmentNotFoundException && unknownGame.error.code == 13001)
        assertTrue(secondPrize is ShakerUnknownException && secondPrize.error.code == 13010)
    }
}
