package steps

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sensor.SensorListenerEffect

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
    fun Observe() = SensorListenerEffect(Sensor.TYPE_STEP_DETECTOR, SensorManager.SENSOR_DELAY_NORMAL, listener)
}
