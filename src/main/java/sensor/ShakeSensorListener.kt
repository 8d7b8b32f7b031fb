package sensor

import android.hardware.SensorEventListener
import app.motion.MotionDetector
import kotlinx.coroutines.flow.StateFlow

/** The shake game's sensor listener: the motion detector's shake strengths, as [sensorValues]. */
class ShakeSensorListener(private val detector: MotionDetector = MotionDetector()) : SensorEventListener by detector {
    val sensorValues: StateFlow<Double> get() = detector.magnitudes
}
