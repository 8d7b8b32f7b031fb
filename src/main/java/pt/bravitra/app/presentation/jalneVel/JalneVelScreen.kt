/*
 * Runs a shake game screen in which linear-acceleration readings from MotionDetector become energy
 * through viewModel.addEnergy, while the view model drives the drop animation, the clock and the
 * result. Content installs an exit guard, then a DisposableEffect registers the sensor, reports
 * the screen size in dp, attaches drop haptics and starts the collectors. onDispose undoes that
 * setup by unregistering the sensor, stopping the clock and resetting the drop. Nothing is drawn
 * until dropResult emits a non-null path.
 */
package pt.bravitra.app.presentation.jalneVel

import android.content.Context
import android.content.res.Resources
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import app.motion.MotionDetector
import game.playerdrop.PlayerDropState
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.main.MainActivity
import pt.bravitra.app.presentation.jalneVel.error.JalneVelErrorScreen

@Parcelize
class JalneVelScreen() : BraviTraScreen() {

    @Composable
    override fun Content() {
        // The cast throws a ClassCastException if this screen is hosted outside MainActivity.
        val activity = (LocalContext.current as MainActivity)
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = getScreenModel<JalneVelViewModel>()

        val coroutineScope = rememberCoroutineScope()

        // Prevent back navigation during the game
        LaunchedEffect(viewModel, navigator) {
            // The guard pauses the game and yields false while no boost has happened and the mode
            // is not SUCCESS, and yields true in every other case.
            setExitGuard {
                if (!viewModel.hasBoostedFlow.value && viewModel.shakeState.value.mode != JalneVelState.JalneVelMode.SUCCESS) {
                    viewModel.pause()
                    false
                } else true
            }
        }

        DisposableEffect(viewModel) {
            // The !! throws if the device exposes no vibrator service.
            val vibrator: Vibrator = activity.getSystemService(Vibrator::class.java)!!

            val mSensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // Kept as a var so that onDispose can clear the reference.
            var mAccelerometer: Sensor? = mSensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
            val mListener = MotionDetector()

            // The shake action is tracked only when the game is not already in SUCCESS.
            if (viewModel.isSuccessState().not()) {
                viewModel.trackShakeAction()
            }

            reportScreenSize(viewModel, activity.windowManager, activity.resources)

            observeShakeProgress(viewModel, vibrator)

            launchCollectors(viewModel, coroutineScope, vibrator, navigator)

            // Without a linear-acceleration sensor, a coroutine waits 2500 ms and then adds the
            // same large energy amount that the action button adds.
            if (mAccelerometer != null) {
                mSensorManager.registerListener(mListener, mAccelerometer, SensorManager.SENSOR_DELAY_GAME)
            } else {// no linear acceleration sensor: fill the energy after a short delay
                coroutineScope.launch {
                    withContext(Dispatchers.Main) {
                        delay(2500)
                        viewModel.addEnergy(999_999f)
                    }
                }
            }
            coroutineScope.launch {
                // If magnitudes is null, the safe call skips collection, so energy can then come
                // only from the fallback or the action button.
                mListener.magnitudes?.collect { mag ->
                    viewModel.addEnergy(mag.toFloat())
                }
            }
            // Unregistering first stops further sensor readings from reaching addEnergy after the
            // clock has stopped and the drop has been reset.
            onDispose {
                mSensorManager.unregisterListener(mListener)
                mAccelerometer = null
                viewModel.stopClock()
                viewModel.resetDrop()
            }
        }

        //Observe drop result data in ViewModel
        val dropResult = viewModel.dropResult.collectAsState().value

        // Until dropResult is non-null, the screen composes nothing.
        if (dropResult != null) {
            JalneVelView(
                state = viewModel.shakeState.collectAsState().value,
                dropState = viewModel.playerState.collectAsState().value,
                dropMatrixPath = dropResult,
                isShowBottomSheet = viewModel.paused.collectAsState().value,
                onActionClick = {
                    coroutineScope.launch {
                        viewModel.addEnergy(999_999f)
                    }
                },
                onSuccessActionClick = { navigator.pop() },
                onCloseActionClick = { viewModel.pause() },
                bottomSheetNegativeAction = { navigator.pop() },
                bottomSheetPositiveAction = { viewModel.resume() }
            )
        }

    }

    /**
     * Converts pixel sizes to dp by dividing by density, so a 2400 px height at density 3.0 is
     * reported as 800.
     */
    private fun reportScreenSize(viewModel: JalneVelViewModel, wm: WindowManager, resources: Resources) {
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        val density = resources.displayMetrics.density
        val physicalScreenHeight = displayMetrics.heightPixels / density
        val physicalScreenWidth = displayMetrics.widthPixels / density
        viewModel.updateDrop(physicalScreenHeight, physicalScreenWidth)
    }

    private fun observeShakeProgress(viewModel: JalneVelViewModel, vibrator: Vibrator) {
        // On each drop callback, the vibration level is targetDropSize clamped to the range 0 to
        // 1.
        viewModel.addDropListener { // vibrate with the strength of the current drop size
            playProgressPattern(vibrator = vibrator, level = viewModel.playerState.value.targetDropSize.coerceIn(0f, 1f))
        }
    }

    /**
     * All four coroutines run in the composition scope and are cancelled when Content leaves
     * composition.
     */
    fun launchCollectors(viewModel: JalneVelViewModel, scope: CoroutineScope, vibrator: Vibrator, navigator: Navigator) {
        scope.launch {
            viewModel.startClock()

            viewModel
                .hasBoostedFlow
                .filter { it }
                .first {
                    // runGame runs in its own Default-dispatcher scope with a SupervisorJob, so
                    // cancelling the composition scope does not cancel it.
                    CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
                        viewModel.runGame(this)
                    }
                    // Returning true ends first, so the game is launched at most once per
                    // collector.
                    it
                }
        }

        scope.launch {
            // If the error is not an ApiBaseException or has no code, the error screen receives an
            // empty string.
            viewModel.errorChannel.collect { throwable ->
                val errorText = (throwable as? ApiBaseException)?.error?.code?.let { "Erro: ${it.toInt()}" }
                    ?: ""
                navigator push JalneVelErrorScreen(errorText)
            }
        }

        scope.launch {
            // StateFlow skips equal values, so the finish pattern plays 200 ms after each new
            // state that arrives in SUCCESS mode.
            viewModel.shakeState.collect { highScoreState ->
                if (highScoreState.mode == JalneVelState.JalneVelMode.SUCCESS) { //play finish pattern on success
                    delay(200L)
                    playFinishPattern(vibrator)
                }
            }
        }

        scope.launch {
            // Suspends until the player mode first becomes GOING_TO_CENTER, then tracks the exit
            // once.
            viewModel.playerState.map { it.mode }.first { it == PlayerDropState.DropMode.GOING_TO_CENTER }
            viewModel.trackExitAction()
        }

    }


    /**
     * Each timing is paired with the amplitude at the same index, and 0 means off: 75 ms at 150,
     * 50 ms off, then 75 ms bursts at 50, 200, 100, 70 and 130 separated by 50 ms gaps, ending
     * with 750 ms at 250. Below API 26, nothing plays.
     */
    private fun playFinishPattern(vibrator: Vibrator) {
        val delay = 75L
        val highAmp = 250
        val lowAmp = 200
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(
                        delay,
                        50L,
                        delay,
                        50L,
                        delay,
                        50L,
                        delay,
                        50L,
                        delay,
                        50L,
                        delay,
                        50L,
                        delay * 10
                    ),
                    intArrayOf(
                        highAmp - 100,
                        0,
                        (lowAmp * 0.25f).toInt(),
                        0,
                        lowAmp,
                        0,
                        (lowAmp * 0.5f).toInt(),
                        0,
                        (lowAmp * 0.35f).toInt(),
                        0,
                        (lowAmp * 0.65f).toInt(),
                        0,
                        highAmp
                    ),
                    -1
                )
            )
        }
    }

    /**
     * A single segment that plays once: level 0 gives 100 ms at amplitude 0 (silent), 0.5 gives
     * 175 ms at 127, and 1 gives 250 ms at 255.
     */
    private fun playProgressPattern(vibrator: Vibrator, level: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// duration and amplitude grow with the level
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(100 + (level * 150).toLong()),
                    intArrayOf((level * 255).toInt()),
                    -1 // no repeat
                )
            )
        }
    }

}
