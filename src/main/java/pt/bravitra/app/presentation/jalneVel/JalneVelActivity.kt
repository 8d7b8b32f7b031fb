/*
 * Runs a shake-driven game screen. Linear acceleration readings from the device go into the view
 * model as energy, and the view model's shake, player and drop state is drawn by a Compose screen.
 * Vibration follows each added drop, and a longer pattern plays on success. The sensor listener is
 * registered in onResume and removed in onPause. observeFlows starts collectors for the game loop,
 * errors, success feedback, exit tracking and widget resets, and the error and lock destinations
 * replace this activity.
 */
package pt.bravitra.app.presentation.jalneVel

import android.annotation.SuppressLint
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import destinations.ErrorDestination.ErrorNavigation
import destinations.LockNavigation
import game.playerdrop.PlayerDropState
import sensor.ShakeSensorListener
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException as ApiException
import pt.bravitra.app.data.workers.JalneVelWidgetWorker
import app.databinding.ActivityShakeGameBinding
import pt.bravitra.app.presentation.landing.lock.LockActivity
import pt.bravitra.app.presentation.main.MainActivity
import pt.bravitra.app.presentation.jalneVel.JalneVelState.JalneVelMode as JalneVelStatus
import pt.bravitra.app.presentation.jalneVel.error.JalneVelErrorActivity
import events.NavigationEvent
import preferences.WidgetPreferences

/**
 * The main activity for the Shake Game, responsible for displaying the game and handling
 * user interactions.
 */
class JalneVelActivity : JalneVelBaseActivity() {

    private var sensorManager: SensorManager? = null
    private var shakeSensor: Sensor? = null
    /**
     * A new listener is made on every resume. onPause and onDestroy unregister whichever one is
     * current at that moment.
     */
    private var shakeListener: ShakeSensorListener? = null
    private var vibrator: Vibrator? = null
    /**
     * Collects the current listener's values. It is cancelled in onPause, so no energy is added
     * while the activity is paused.
     */
    private var sensorJob: Job? = null

    override val viewModel: JalneVelViewModel by viewModels()

    /**
     * This inflated layout is the content of the exit dialog only. The activity's own content is
     * set through Compose.
     */
    private val binding: ActivityShakeGameBinding by lazy {
        ActivityShakeGameBinding.inflate(layoutInflater)
    }

    /**
     * A bottom sheet dialog shown to the user when they attempt to exit the game.
     */
    private val exitDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(this).also {
            it.setContentView(binding.root)
            // The dialog cannot be dismissed by back or by touching outside, so the user must pick
            // exit or replay. Either choice leaves the clock in a defined state, since replay
            // calls resume.
            it.setCancelable(false)
            binding.exitButton.setOnClickListener {
                exitDialog.dismiss()
                finish()
            }
            binding.replayButton.setOnClickListener {
                exitDialog.dismiss()
                viewModel.resume()
            }
        }
    }

    /**
     * Shows the bottom sheet dialog to confirm the user's exit from the game and cancels the game's
     * clock.
     */
    private fun closeClick() {
        // The clock stops before the dialog appears. Only the replay button starts it again.
        viewModel.stopClock()
        exitDialog.show()
    }

    // Observe shake intensity and adjust vibration feedback
    private fun observeShakeIntensity() {
        // On each drop, vibration strength follows the player's targetDropSize clamped to 0..1.
        // For example, a size of 1.4 vibrates as 1 and a size of -0.2 as 0.
        viewModel.addDropListener {
            val rawIntensity = viewModel.playerState.value.targetDropSize
            val normalizedIntensity = rawIntensity.coerceIn(0f, 1f)
            vibrateIntensity(normalizedIntensity)
        }
    }

    @SuppressLint("MissingPermission")
    private fun vibrateSuccessPattern() {
        // The 13 entries alternate 75 ms pulses with 50 ms gaps at amplitude 0 and end with a 750
        // ms pulse. The -1 means the pattern does not repeat.
        val timings = longArrayOf(75, 50, 75, 50, 75, 50, 75, 50, 75, 50, 75, 50, 750)
        val amplitudes = intArrayOf(150, 0, 50, 0, 200, 0, 100, 0, 70, 0, 130, 0, 250)

        // Waveform effects need API 26, so older devices get no success vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibrator?.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1))
    }

    @SuppressLint("MissingPermission")
    private fun vibrateIntensity(intensity: Float) {
        // Intensity 0 gives 100 ms at amplitude 0, which is off. Intensity 0.5 gives 175 ms at
        // 127, since 127.5 is truncated, and intensity 1 gives 250 ms at 255.
        val duration = (100 + (150 * intensity).toLong()) // duration in ms
        val amplitude = (255 * intensity).toInt()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibrator?.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(duration),
                    intArrayOf(amplitude),
                    -1
                )
            )
    }

    @SuppressLint("MissingPermission")
    private fun initVibrator() {
        // Called in both onCreate and onResume. Each call replaces the stored reference with the
        // system service.
        vibrator = applicationContext.getSystemService(Vibrator::class.java)
    }

    private fun initSensor()  {
        // Initialize the sensor manager and the shake sensor.
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // This is null on devices without the sensor, and onResume then falls back to adding
        // energy after a delay.
        shakeSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
    }

    // Get the screen size in density-independent pixels
    private fun initScreenSize() {
        // Both values are pixels divided by density, so they are in dp. For example, 2400 px at
        // density 3 gives 800.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Convert pixels to dp
        val heightInches = displayMetrics.heightPixels / resources.displayMetrics.density
        val widthInches = displayMetrics.widthPixels / resources.displayMetrics.density
        viewModel.updateDrop(heightInches, widthInches)
    }

    override fun onNavigationEvent(navigationEvent: NavigationEvent) {
        // Error and lock destinations open their own activity and finish this one. Any other
        // destination goes to the base handler.
        when (navigationEvent.destination) {
            is ErrorNavigation -> {
                // args is cast to String. The error collector below always passes a String, which
                // may be empty.
                JalneVelErrorActivity.start(this, navigationEvent.args as String)
                finish()
            }
            is LockNavigation -> {
                LockActivity.start(this)
                finish()
            }
            else -> super.onNavigationEvent(navigationEvent)
        }
    }

    /**
     * Observes various state and event flows from the ViewModel and handles UI
     * updates and navigation accordingly.
     */
    override fun observeFlows() {
        super.observeFlows()

        lifecycleScope.launchWhenCreated {
            // The clock starts as soon as this collector runs, before any boost arrives.
            viewModel.startClock()
            // Wait for the first true value, then start the view model's work on a background scope.
            viewModel.hasBoostedFlow
                .filter { it }
                .first {
                    // This scope has its own SupervisorJob, a child of lifecycleScope's job, so runGame
                    // is not cancelled along with this collector but ends when the activity is destroyed.
                    val handlerScope = CoroutineScope(Dispatchers.Default + SupervisorJob(lifecycleScope.coroutineContext[Job]))
                    handlerScope.launch {
                        viewModel.runGame(this)
                    }
                    // Returning the true value satisfies first, so runGame is launched at most
                    // once per run of this collector.
                    it
                }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.errorChannel.collect {
                // Only an ApiBaseException with an error code yields "Erro: <code>". Any other
                // error navigates with an empty message.
                val handleError = it as? ApiException
                val message = handleError?.error?.code?.let { code ->
                    "Erro: $code"
                } ?: ""
                viewModel.navigate(ErrorNavigation, message)
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.shakeState.collect { gameState ->
                if(gameState.mode == JalneVelStatus.SUCCESS){
                    // Every collected state whose mode is SUCCESS waits 200 ms and then plays the
                    // success pattern.
                    delay(200)
                    vibrateSuccessPattern()
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            // The exit action is tracked once, the first time the player mode becomes
            // GOING_TO_CENTER. After that the collector ends.
            viewModel.playerState
                .map { it.mode }
                .first { it == PlayerDropState.DropMode.GOING_TO_CENTER }
            viewModel.trackExitAction()
        }

        lifecycleScope.launch {
            // Collects only while the activity is started. Each reset value is stored as the
            // widget's enabled flag, and then the widget worker is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.resetChannel.collect {
                    WidgetPreferences.setEnabled(applicationContext, it)
                    JalneVelWidgetWorker.start(applicationContext)

                }
            }
        }
    }

    /**
     * The entry point of the activity. Initializes the UI and sensors.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initVibrator()
        initSensor()
        initScreenSize()
        observeShakeIntensity()
        // If the game is already in the success state, the screen goes straight to the lock
        // screen. Otherwise the shake action is recorded.
        if (viewModel.isSuccessState()){
            // Navigate to the Lock screen.
            lifecycleScope.launchWhenCreated {
                viewModel.navigate(LockNavigation)
            }
        } else
            viewModel.trackShakeAction()
        setContent {
            JalneVelScreen(
                viewModel.shakeState.collectAsState().value,
                viewModel.playerState.collectAsState().value,
                viewModel.dropResult.collectAsState().value,
                onCompleteClick = {
                    lifecycleScope.launch {
                        // This passes the same energy amount that onResume adds when the device
                        // has no sensor.
                        viewModel.addEnergy(999999f)
                    }
                },
                onCompleteWidget = {
                    MainActivity.start(this)
                },
                onBackPress = ::closeClick
            )
        }
    }

    override fun onDestroy() {
        // Unregisters the last listener and clears the sensor. The drop is reset in the view model
        // before the base teardown runs.
        sensorManager?.unregisterListener(shakeListener)
        shakeSensor = null
        viewModel.resetDrop()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Before success, back opens the exit dialog and stops the clock instead of leaving. After
        // success, back behaves normally.
        if (viewModel.shakeState.value.mode != JalneVelStatus.SUCCESS) {
            closeClick()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Called when the activity is in the foreground and is interacting with the user.
     * Registers the sensor listener and starts collecting sensor values.
     */
    override fun onResume() {
        super.onResume()
        initVibrator()
        // A new listener is created on every resume, and onPause unregisters it.
        shakeListener = ShakeSensorListener()
        shakeSensor?.let {
            sensorManager?.registerListener(shakeListener, it, SensorManager.SENSOR_DELAY_GAME)
        }
        // Without a sensor, energy is added once, 2.5 s after each resume. Because onPause does
        // not cancel this coroutine, a quick pause and resume can queue several of these
        // additions.
        if (shakeSensor == null) {
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    delay(2500)
                    viewModel.addEnergy(999999f)
                }
            }
        }
        // Collects from the listener created above and converts each value to Float. The job is
        // cancelled in onPause and a new one starts on the next resume.
        sensorJob = lifecycleScope.launch {
            shakeListener?.sensorValues?.collect { value ->
                viewModel.addEnergy(value.toFloat())
            }
        }
    }

    override fun onPause() {
        sensorManager?.unregisterListener(shakeListener)
        sensorJob?.cancel()
        super.onPause()
    }

    companion object Launcher {
        /**
         * Starts the activity from any ComponentActivity, with no extras in the intent.
         */
        fun start(activity: ComponentActivity) {
            val intent = Intent(activity, JalneVelActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
