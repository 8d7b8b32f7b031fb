package sensor

import android.content.Context
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

/** Registers [listener] for the device's sensor of [sensorType] (if it has one) while the calling composable is shown. */
@Composable
fun SensorListenerEffect(sensorType: Int, samplingPeriod: Int, listener: SensorEventListener) {
    val context = LocalContext.current
    DisposableEffect(Unit) {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager.getDefaultSensor(sensorType)?.let {
            sensorManager.registerListener(listener, it, samplingPeriod)
        }
        onDispose { sensorManager.unregisterListener(listener) }
    }
}
