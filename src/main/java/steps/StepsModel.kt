package steps

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The steps the user walked while the map is shown; each one bounces the player's marker. */
data class StepsState(val currentLevel: Int = 0)

/** Counts the user's steps (the step detector) while the level map is shown. */
class StepsModel {
    private val mutableState = MutableStateFlow(StepsState())
    val state: StateFlow<StepsState> = mutableState

    private val listener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            mutableState.value = StepsState(mutableState.value.currentLevel + 1)
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
    }

    @Composable
    fun Observe() {
        val context = LocalContext.current
        DisposableEffect(Unit) {
            val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)?.let {
                sensorManager.registerListener(listener, it, SensorManager.SENSOR_DELAY_NORMAL)
            }
            onDispose { sensorManager.unregisterListener(listener) }
        }
    }
}
