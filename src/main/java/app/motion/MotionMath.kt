/*
 * Stateless helpers for MotionDetector that smooth readings, compute a three-value vector's
 * length, and scale it by elapsed time.
 */
package app.motion

import kotlin.math.pow
import kotlin.math.round
import kotlin.math.sqrt

object MotionMath {

    // Blends the previous and the new reading, rounded to three decimals
    fun lowPass(alpha: Double, old: Double, new: Double): Double {
        // Example: alpha 0.7, old 1.0 and new 2.0 give 0.7 + 0.6 = 1.3.
        val sum = alpha * old + (1 - alpha) * new
        val roundedSum = round(sum * 1000)
        return roundedSum / 1000
    }

    fun vectorMagnitude(values: List<Double>): Double {
        if (values.size != 3) {
            throw RuntimeException("Too make this calculation, size must be 3")
        }
        return magnitude(values[0], values[1], values[2])
    }

    fun changeRate(elapsedTime: Long, vectorMagnitude: Double): Double {
        // Example: magnitude 5.0 over 1000 elapsed units gives 5.0 / 1000 * 10000 = 50.0.
        return vectorMagnitude / elapsedTime * 10000
    }

    private fun magnitude(x: Double, y: Double, z: Double): Double =
        sqrt((x.pow(2) + y.pow(2) + z.pow(2)))
}
