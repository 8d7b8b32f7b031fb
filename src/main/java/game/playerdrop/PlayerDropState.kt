/*
 * Holds one immutable snapshot of a drop's mode, motion, position and size. The direction's cosine
 * and sine are computed when each state is built, while the bounds rectangle and the scaled target
 * size are computed lazily on first read.
 */
package game.playerdrop

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

data class PlayerDropState(
    val mode: DropMode = DropMode.NOT_READY,
    val rotationSpeedInDegrees: Float = 120f,
    val rotation: Float = 20f,
    val directionAngle: Double = 301.0,
    val velocity: Float = 0f,
    val targetVelocity: Float = 80f,
    val acceleration: Float = 80f,
    val offset: Offset = Offset(100f, 100f),
    val dropSize: Dp = 120.dp,
) {
    enum class DropMode {
        NOT_READY, PLAYING, GOING_TO_CENTER, BLINKING, WAITING, WON
    }

    /**
     * directionAngle is in degrees and is converted to radians first; the default 301.0 gives a
     * cosine of about 0.515 and a sine of about -0.857.
     */
    val cosDirection: Float = cos(Math.toRadians(directionAngle)).toFloat()
    val sinDirection: Float = sin(Math.toRadians(directionAngle)).toFloat()

    // From the offset to a point shifted right and up by the drop size
    val offsetRange by lazy {
        Rect(
            offset,
            offset.copy(x = offset.x + dropSize.value, y = offset.y - dropSize.value)
        )
    }

    /**
     * Divides by three times the default size (62500 × 3 = 187500), so velocity 80 with a 120 dp
     * drop gives 9600 / 187500 = 0.0512, and the default velocity 0 gives 0.
     */
    val targetDropSize: Float by lazy {
        calculateDropSize(velocity, dropSize.value, getDefaultSize() * 3)
    }

    fun Float.isUnitScale() = this == 1f

    companion object {
        /** The drop's size weighed by its speed, over [scale]. */
        fun calculateDropSize(velocity: Float, size: Float, scale: Float = 1f): Float = velocity * size / scale

        /**
         * With scale 1 this is 250 × 250 = 62500, computed once and shared by every instance.
         */
        private val DEFAULT_SIZE by lazy { calculateDropSize(250f, 250f) }

        fun getDefaultSize(): Float = DEFAULT_SIZE
    }
}
