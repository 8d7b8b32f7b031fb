package pan

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sensor.SensorListenerEffect

/** How far the map is shifted, in pixels, as the device tilts. */
data class PanState(val panX: Float = 0f, val panY: Float = 0f)

/** Pans the level map with the device's tilt (its accelerometer) while the map is shown. */
class PanModel {
    private val mutableState = MutableStateFlow(PanState())
    val state: StateFlow<PanState> = mutableState

    private val listener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            // A full tilt (gravity along an axis) shifts the map by MAX_PAN.
            mutableState.value = PanState(
                panX = -event.values[0] / SensorManager.GRAVITY_EARTH * MAX_PAN,
                panY = event.values[1] / SensorManager.GRAVITY_EARTH * MAX_PAN,
            )
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
    }

    @Composable
    fun Observe() = SensorListenerEffect(Sensor.TYPE_ACCELEROMETER, SensorManager.SENSOR_DELAY_UI, listener)

    private companion object {
        const val MAX_PAN = 40f
    }
}
