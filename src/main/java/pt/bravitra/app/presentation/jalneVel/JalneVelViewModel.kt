/*
 * Runs a shake-driven drop game and claims its coupon. Sensor values passed to addEnergy pile up
 * in energyState. A clock coroutine from startClock then ticks about every 20 ms: it decays the
 * shake momentum, uses up the latest bump and asks the PlayerDropController for the next player
 * state. runGame fetches the coupon in parallel, waits until the drop is back in WAITING mode,
 * then either sends the failure on errorChannel or shows the won state and coupon card. Call
 * updateDrop before startClock, addDropListener or resetDrop, because they all read the controller
 * and layout it creates.
 */
package pt.bravitra.app.presentation.jalneVel

import app.analytics.AnalyticsEvent
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.coupon.CouponCardState
import app.di2.Drawables
import jalneVel.drops.BoardLayout
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.log.Logger
import app.session.JalneVelCoupons
import app.session.TrackerDispatcher
import game.playerdrop.PlayerDropController
import game.playerdrop.PlayerDropState
import app.teldetec.TeldeTecMatrixState
import pt.bravitra.app.data.local.models.coupons.Coupon
import resources.ResourcesProvider
import core.result.Result
import app.jalnevel.SensorsState
import tortavik.TortaVikState
import app.ui.util.dpToPx
import app.navigation.screens.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow

class JalneVelViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val jalneVelManager: JalneVelCoupons,
    private val analyticsManager: TrackerDispatcher,
) : BaseViewModel() {

    /**
     * Set only by updateDrop; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var playerDropCoordinator: PlayerDropController

    /**
     * Converter handed to the controller on each tick; it passes every Float through dpToPx.
     */
    private object FloatToIntRounder : (Float) -> Number {
        override fun invoke(value: Float): Number {
            return value.dpToPx()
        }
    }

    /**
     * No replay and no buffer, so an error emitted while nothing collects is dropped.
     */
    val errorChannel = MutableSharedFlow<Throwable>()

    private val playerStateFlow = MutableStateFlow(PlayerDropState())

    /**
     * Hands out the mutable flow itself, so callers can also overwrite the player state.
     */
    val playerState: MutableStateFlow<PlayerDropState> get() = playerStateFlow

    private val energyState = MutableStateFlow(SensorsState())
    private val energyStateReadOnly: StateFlow<SensorsState> = energyState

    private val hasBoosted = MutableStateFlow(false)

    val hasBoostedFlow: StateFlow<Boolean> = hasBoosted

    /**
     * Stays null until updateDrop; the clock loop dereferences it with !!, so the clock needs
     * updateDrop to have run first.
     */
    val dropResult = MutableStateFlow<TeldeTecMatrixState?>(null)

    /**
     * Only false is ever emitted here, on the success path of runGame.
     */
    private val bonusChannel = MutableSharedFlow<Boolean>()
    /** Whether today's game is still open, each time a play changes it (false once it is won). */
    val resetChannel: SharedFlow<Boolean> get() = bonusChannel

    /**
     * The only change is to SUCCESS in runGame; tryEmit on a StateFlow always succeeds.
     */
    private val gameState = MutableStateFlow(JalneVelState.JalneVelMode.GAME)
    /**
     * Built at construction, so the four drop drawables are loaded right away.
     */
    val shakeState =
        MutableStateFlow(JalneVelState(mode = JalneVelState.JalneVelMode.GAME, energyMomentum = 0f, energyPercentage = 0f, loadDrawables(), null))

    var paused = MutableStateFlow(false)

    /**
     * Holds only the latest clock; pause or stopClock before any startClock throws.
     */
    private lateinit var clockJob: Job


    /**
     * The !! means a missing drawable throws during construction; the list order is first to
     * fourth drop.
     */
    private fun loadDrawables(): List<Drawable> {
        return listOf(
            ContextCompat.getDrawable(resourcesProvider.context, Drawables.firstDrop)!!,
            ContextCompat.getDrawable(resourcesProvider.context, Drawables.secondDrop)!!,
            ContextCompat.getDrawable(resourcesProvider.context, Drawables.thirdDrop)!!,
            ContextCompat.getDrawable(resourcesProvider.context, Drawables.fourthDrop)!!
        )
    }

    private fun logStartEvent() = analyticsManager.track(AnalyticsEvent.JalneVel.Start)

    private fun setGameState(mode: JalneVelState.JalneVelMode) {
        Logger.logVerbose("SHAKE_GAME_STATE: Updating state to $mode")
        gameState.tryEmit(mode)
    }

    /**
     * Copies the current player state and changes only its mode, keeping position data.
     */
    private suspend fun emitWon() {
        playerStateFlow.emit(
            playerStateFlow.value.copy(
                mode = PlayerDropState.DropMode.WON
            )
        )
    }

    /**
     * Runs after applyEnergyBump on each tick, so each bump adds to the momentum only once.
     */
    private suspend fun resetEnergy() {
        energyState.update {
            it.copy(
                latestBump = 0f
            )
        }
    }

    /**
     * A null coupon still switches to SUCCESS, just with no card state.
     */
    private suspend fun emitCouponSuccess(coupon: Coupon?) {
        shakeState.emit(
            shakeState.value.copy(
                mode = JalneVelState.JalneVelMode.SUCCESS,
                tortaVikState = coupon?.let { TortaVikState(
                    CouponCardState.fromCoupon(it, resourcesProvider)
                ) }
            )
        )

    }

    private suspend fun applyEnergyBump() {
        // Example: momentum 0.4 and latestBump 0.65 give 0.3 + 0.5 = 0.8. With no bumps the
        // momentum shrinks by a quarter per tick, 0.02 → 0.015 → 0.01125, until it clamps to 0.01
        // and becomes 0.
        val fadeOutEnergy = shakeState.value.energyMomentum * 0.75f
        val currentValue = (fadeOutEnergy + energyState.value.latestBump / 1.3f).coerceIn(0.01f, 1f)
        // The coerced value never reaches exactly 0, so the lower bound 0.01f is treated as 0
        val finalValue = if (currentValue == 0.01f) 0f else currentValue
        // Skips both the log and the update when the value is unchanged.
        if (finalValue != shakeState.value.energyMomentum) {
            Logger.logVerbose("Value Energy Bump: $finalValue, Latest: ${energyState.value.latestBump}")
            shakeState.update {
                it.copy(
                    energyMomentum = finalValue
                )
            }
        }
    }

    suspend fun addEnergy(value: Float) {
        val maxEnergyCalibration = 100f
        // Divides by 100, so totalRounded 25 gives 0.25. The result is not capped at 1.
        val totalLevel = energyState.updateAndGet { it.accumulate(value) }
        val energyPercentageDouble = totalLevel.totalRounded / maxEnergyCalibration
        Logger.logVerbose("ENERGY PERCENTAGE $energyPercentageDouble")
        // Turns the boost flag on once, when the percentage reaches 0.1; nothing in this class
        // turns it off again.
        if (!hasBoosted.value) {
            if (energyPercentageDouble >= 0.1f) {
                runBlocking { hasBoosted.emit(true) }
            }
        }
        shakeState.update {
            it.copy(
                energyPercentage = energyPercentageDouble
            )
        }
    }

    fun isSuccessState() : Boolean {
        Logger.logVerbose("SHAKE_GAME_STATE: Current State is ${gameState.value}")
        return gameState.value == JalneVelState.JalneVelMode.SUCCESS
    }

    /**
     * Replaces the controller, so a listener set through addDropListener must be added again
     * afterwards.
     */
    fun updateDrop(touchSide: Float, parentSide: Float) {
        playerDropCoordinator = PlayerDropController(parentSide, touchSide)
        dropResult.value = BoardLayout().computeLayout(touchSide, parentSide)
    }

    fun trackShakeAction() {
        analyticsManager.track(AnalyticsEvent.JalneVel.Shake)
    }

    fun trackExitAction() {
        analyticsManager.track(AnalyticsEvent.JalneVel.Exit)
    }

    companion object

    fun stopClock() = clockJob.cancel()

    /**
     * Cancels the clock before raising the flag; resume starts a new clock loop.
     */
    fun pause() {
        stopClock()
        paused.value = true
    }

    fun resume() {
        startClock()
        paused.value = false
    }

    fun startClock() {

        clockJob = viewModelScope.launch(Dispatchers.Default) {
            var lastStamp = Instant.now()

            while (true) {
                delay(20)
                // Elapsed wall time in seconds: a 20 ms delay plus 3 ms of work gives a deltaTime
                // of 0.023.
                val currentMillis = java.time.Instant.now().toEpochMilli() - lastStamp.toEpochMilli()
                lastStamp = Instant.now()
                val deltaTime = currentMillis / 1000.0f
                // Momentum is computed before the bump is cleared, so the newest bump counts in
                // this tick.
                applyEnergyBump()
                resetEnergy()
                val updatedPlayerState = playerDropCoordinator.update(
                    playerState.value,
                    deltaTime,
                    dropResult.value!!.progress,
                    shakeState.value.energyMomentum,
                    shakeState.value.energyPercentage,
                    FloatToIntRounder,
                )

                playerStateFlow.emit(updatedPlayerState)
                val updatedDropResult = dropResult.value!!
                // Changes the same layout object in place, clearing touched points inside the new
                // player offset range.
                updatedDropResult.clearTouchedPoints(playerState.value.offsetRange)
                dropResult.emit(updatedDropResult)
            }
        }
    }

    fun resetDrop() {
        playerDropCoordinator.clearStepListener()
    }

        /**
         * Sets SUCCESS before the coupon arrives, so isSuccessState reports true while the fetch
         * is still running.
         */
        suspend fun runGame(scope: CoroutineScope) {

            // Start redeeming the shake game coupon in the background
            val waitForResultJob = scope.async() {
                jalneVelManager.fetchShakeCoupon()
            }
            waitForResultJob.start()

            setGameState(JalneVelState.JalneVelMode.SUCCESS)
            logStartEvent()

            // The coupon is awaited first; polling for WAITING starts only after that. The polling
            // loop has no time limit.
            val gameResultCoupon = waitForResultJob.await()

            // Wait until the player drop is back in waiting mode
            while (playerState.value.mode != PlayerDropState.DropMode.WAITING) {
                delay(200)
            }

            when (gameResultCoupon) {
                is Result.Failure -> {
                    // On failure the clock stops and the exception goes to any active collector of
                    // errorChannel.
                    clockJob.cancel()
                    errorChannel.emit(gameResultCoupon.exception)
                }
                is Result.Success -> {
                    bonusChannel.emit(false)
                    clockJob.cancel()
                    // Sets WON, then restarts the clock so the won state keeps updating for about
                    // 400 ms before the clock stops for good.
                    emitWon()
                    startClock()
                    emitCouponSuccess(gameResultCoupon.value)
                    delay(400)
                    clockJob.cancel()

                }
            }
        }

        /**
         * Attaches the listener to the current controller only, so updateDrop must already have
         * run.
         */
        fun addDropListener(listener: () -> Unit) {
            playerDropCoordinator.setStepListener(listener)
        }

    }
