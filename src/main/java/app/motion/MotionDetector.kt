/*
 * Smooths each incoming three-axis sensor reading with MotionMath.lowPass and keeps the result in
 * currentValues. Whenever the smoothed vector's length exceeds 4.0, it publishes a change rate to
 * magnitudes.
 */
package app.motion

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlinx.coroutines.flow.MutableStateFlow

class MotionDetector(private val threshold: Double = 0.7) : SensorEventListener {

    companion object

    private var previousValues = listOf(0.0, 0.0, 0.0)
    private var currentValues = listOf(0.0, 0.0, 0.0)
    private var lastTimestamp: Long = 0

    val magnitudes = MutableStateFlow(0.0)

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        currentValues = currentValues.mapIndexed { index, oldValue ->
            MotionMath.lowPass(threshold, oldValue, sensorEvent.values[index].toDouble())
        }

        with(MotionMath) {
            val vectorMagnitude = vectorMagnitude(currentValues)

            if (vectorMagnitude > 4.0) {
                // Android event timestamps are in nanoseconds, so this integer division gives
                // microseconds. Because lastTimestamp starts at 0, the first event measures from
                // zero.
                val elapsedTime = (sensorEvent.timestamp - lastTimestamp) / 1000
                magnitudes.tryEmit(changeRate(elapsedTime, vectorMagnitude))
            }
        }

        // This is updated on every event, including those below 4.0, so elapsed time always spans
        // consecutive readings.
        lastTimestamp = sensorEvent.timestamp
    }
}
