/*
 * Advances a PlayerDropState by one frame as a state machine keyed on its mode. NOT_READY centres
 * the drop and starts PLAYING. PLAYING accelerates toward a speed cap, moves, spins and bounces
 * off the walls at random new angles, notifying the step listener on each bounce. Once the scale
 * counts as unit scale, it heads to the centre in GOING_TO_CENTER. Reaching the centre gives
 * BLINKING, which waits 300 ms and then gives WAITING. WAITING and WON only change the spin. The x
 * range is 0 to width and the y range is -height to 0.
 */
package game.playerdrop

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.sign
import kotlin.random.Random
import zg.Vector2
import zg.angleInDegrees
import zg.toVector

class PlayerDropController(private val width: Float, private val height: Float) {

    private var stepListener: (() -> Unit)? = null

    suspend fun update(
        state: PlayerDropState,
        time: Float,
        dropScale: Float,
        offsetXBound: Float,
        offsetYBound: Float,
        round: (Float) -> Number
    ): PlayerDropState {
        return when (state.mode) {
            PlayerDropState.DropMode.NOT_READY -> state.copy(
                mode = PlayerDropState.DropMode.PLAYING,
                offset = centerOffset(state.dropSize)
            )

            PlayerDropState.DropMode.PLAYING -> {
                // A cap of zero stops the drop, because targetVelocity then turns negative and
                // approachTarget decelerates toward zero.
                val maxVelocity = maxSpeed(dropScale, offsetXBound, offsetYBound)
                val acceleration = targetVelocity(state.velocity, maxVelocity, dropScale)
                // The step uses the previous velocity and only the signs of the direction
                // components. Movement is therefore always diagonal, equal on both axes. For
                // example, velocity 200 and time 0.016 give 3.2 per axis before round.
                var newState = state.copy(
                    rotation = normalizeAngle(state.rotation, state.rotationSpeedInDegrees, time),
                    velocity = approachTarget(state.velocity, maxVelocity, acceleration, time),
                    targetVelocity = maxVelocity,
                    acceleration = acceleration,
                    offset = stepOffset(
                        state.offset,
                        state.cosDirection.sign,
                        state.sinDirection.sign,
                        state.velocity,
                        time,
                        round
                    ),
                    dropSize = computeDrift(dropScale)
                )
                // Bounces are checked after moving, so an out-of-bounds position is caught and
                // clamped in the same frame.
                newState = bounceOffEdges(newState)
                if (with(state) { dropScale.isUnitScale() }) {
                    val center = centerOffset(state.dropSize)
                    val destination = Vector2(center.x, center.y)
                    val current = Vector2(newState.offset.x, newState.offset.y)
                    // Built from the pre-frame state, so this frame's movement and size change are
                    // dropped. The heading aims from the stepped position toward the centre at a
                    // fixed speed of 250.
                    newState = state.copy(
                        mode = PlayerDropState.DropMode.GOING_TO_CENTER,
                        rotationSpeedInDegrees = 0f,
                        rotation = 0f,
                        directionAngle = angleInDegrees(current.vectorTo(destination)),
                        velocity = 250f
                    )
                }
                newState
            }

            PlayerDropState.DropMode.GOING_TO_CENTER -> moveToCenter(state, time)
            PlayerDropState.DropMode.BLINKING -> awaitBlink(state)
            PlayerDropState.DropMode.WAITING -> waitingStep(state, time)
            PlayerDropState.DropMode.WON -> wonStep(state, time)
        }
    }

    /**
     * Smallest distance to the centre seen in GOING_TO_CENTER. The huge start value lets the first
     * measurement pass. It lives on the controller, so it carries across calls.
     */
    private var closestDistance = 99_999_999.0

    private fun centerOffset(size: Dp): Offset {
        // Top-left corner that centres a drop of the given size. For example, width 1000, height
        // 2000 and size 250 give (375, -875).
        return Offset((width - size.value) / 2f, (-height + size.value) / 2f)
    }

    // Reflects the drop off a wall: takes the new direction, reverses the spin and keeps the drop inside the bounds
    private fun applyAngle(state: PlayerDropState, degrees: Double): PlayerDropState {
        // Spin speed is mapped from the angle's place within its 30° band. For example, 135 gives
        // 15, and 15/30·180+180 = 270 °/s, with the spin direction reversed. A spin speed of 0
        // stays 0.
        val da = degrees.mod(30.0)
        return state.copy(
            rotationSpeedInDegrees = (da.toFloat() / 30f * 180f + 180f) * state.rotationSpeedInDegrees.sign * -1,
            directionAngle = degrees,
            offset = Offset(
                state.offset.x.coerceIn(0f, width - state.dropSize.value),
                state.offset.y.coerceIn(-height + state.dropSize.value, 0f)
            )
        )
    }

    /**
     * Returns an acceleration rather than a velocity: +600 below the cap, -400 above it, 0 at it.
     */
    private fun targetVelocity(
        velocity: Float,
        maxVelocity: Float,
        dropScale: Float
    ): Float {
        return when {
            maxVelocity > velocity -> {
                600f
            }

            maxVelocity < velocity -> {
                -400f
            }

            else -> {
                0f
            }
        }
    }

    private fun stepOffset(
        offset: Offset,
        directionX: Float,
        directionY: Float,
        velocity: Float,
        time: Float,
        round: (Float) -> Number
    ): Offset {
        return Offset(
            offset.x + round(directionX * velocity * time).toFloat(),
            offset.y + round(directionY * velocity * time).toFloat()
        )
    }

    /**
     * Wraps into [0, 360) because Float.mod with a positive divisor is never negative.
     */
    private fun normalizeAngle(rotation: Float, angularSpeedDegrees: Float, time: Float): Float {
        return (rotation + angularSpeedDegrees * time).mod(360f)
    }

    private fun computeDrift(dropScale: Float): Dp {
        // Grows linearly from 120 dp at scale 0 to 250 dp at scale 1.
        return 120.dp + 130.dp * dropScale
    }

    /**
     * A y factor under 0.1 stops the drop. At 1 or above the cap is 300-50·eased, for example 250
     * when eased is 1. Otherwise that cap is scaled by the x factor, for example 150 when eased is
     * 0 and the x factor is 0.5.
     */
    private fun maxSpeed(eased: Float, offsetXBoundFactor: Float, offsetYBoundFactor: Float): Float =
        when {
            offsetYBoundFactor < 0.1 -> 0f
            offsetYBoundFactor >= 1f -> 300 - 50 * eased
            else -> (300 - 50 * eased) * offsetXBoundFactor
        }

    private fun approachTarget(
        current: Float,
        target: Float,
        accel: Float,
        time: Float
    ): Float = when {
        // Speeding up is clamped to [0, target] so it cannot overshoot. For example, 100 toward
        // 250 with accel 600 over 0.016 gives 109.6. Slowing down stops at the target.
        target > current -> (current + accel * time).coerceIn(0f, target)
        target < current -> (current + accel * time).coerceAtLeast(target)
        else -> current
    }

    // New direction after hitting a side wall
    private fun sectorAngleForward(degrees: Double): Double {
        // Headings are kept inside four 30° bands around the diagonals. A side hit mirrors the
        // heading horizontally into a random angle in the opposite band, for example 45 to [120,
        // 150). Any heading outside the bands throws.
        return when {
            degrees in 30.0..60.0 -> Random.nextFloat() * 30.0 + 120.0
            degrees in 120.0..150.0 -> Random.nextFloat() * 30.0 + 30.0
            degrees in 210.0..240.0 -> Random.nextFloat() * 30.0 + 300.0
            degrees in 300.0..330.0 -> Random.nextFloat() * 30.0 + 210.0
            else -> throw RuntimeException("Impossible angle $degrees")
        }
    }

    // New direction after hitting the top or bottom wall
    private fun sectorAngleBackward(degrees: Double): Double {
        // A top or bottom hit mirrors vertically instead, for example 45 to [300, 330).
        return when {
            degrees in 30.0..60.0 -> Random.nextFloat() * 30.0 + 300.0
            degrees in 120.0..150.0 -> Random.nextFloat() * 30.0 + 210.0
            degrees in 210.0..240.0 -> Random.nextFloat() * 30.0 + 120.0
            degrees in 300.0..330.0 -> Random.nextFloat() * 30.0 + 30.0
            else -> throw RuntimeException("Impossible angle $degrees")
        }
    }

    private fun bounceOffEdges(state: PlayerDropState): PlayerDropState {
        val newAngle = when {
            // A wall counts only while the drop still moves toward it, so a drop already heading
            // back is not bounced again. Side walls are tested first, so a corner hit takes the
            // horizontal mirror.
            state.offset.x < 0f && state.cosDirection.sign == -1f ||
                    state.offsetRange.right > width && state.cosDirection.sign == 1f -> {
                sectorAngleForward(state.directionAngle)
            }

            state.offset.y > 0f && state.sinDirection.sign == 1f ||
                    state.offsetRange.bottom < -height && state.sinDirection.sign == -1f -> {
                sectorAngleBackward(state.directionAngle)
            }

            else -> null
        }
        return newAngle?.let {
            // The listener fires once per bounce, before the new angle is applied.
            stepListener?.invoke()
            applyAngle(state, it)
        } ?: state
    }

    private suspend fun awaitBlink(state: PlayerDropState): PlayerDropState = withContext(Dispatchers.IO) {
        // The blocking sleep runs on an IO thread. The caller suspends for 300 ms and then gets
        // WAITING.
        Thread.sleep(300)
        state.copy(
            mode = PlayerDropState.DropMode.WAITING
        )
    }

    private fun moveToCenter(state: PlayerDropState, time: Float): PlayerDropState {
        val destination = centerOffset(state.dropSize).toVector()
        val distance = destination.distanceTo(state.offset.toVector())
        // Movement continues while the drop is more than 30 away and still getting closer. If a
        // step overshoots and the distance grows, the drop snaps to the centre and blinks. Here
        // the full cos and sin are used, not just their signs.
        return if (distance > 30 && closestDistance > distance) {
            closestDistance = distance
            state.copy(
                offset = Offset(
                    state.offset.x + state.cosDirection * state.velocity * time,
                    state.offset.y + state.sinDirection * state.velocity * time
                )
            )
        } else {
            state.copy(
                mode = PlayerDropState.DropMode.BLINKING,
                offset = destination.toOffset()
            )
        }
    }

    /**
     * The new spin speed depends on the rotation before this step. The shared bounds 180 and 270
     * go to the earlier branch.
     */
    private fun waitingStep(state: PlayerDropState, time: Float): PlayerDropState {
        val rotationNew = normalizeAngle(state.rotation, state.rotationSpeedInDegrees, time)
        val rotation = state.rotation
        return when {
            rotation in 0f..180f -> {
                state.copy(
                    rotationSpeedInDegrees = -110f,
                    rotation = rotationNew
                )
            }

            rotation in 180f..270f -> {
                state.copy(
                    rotationSpeedInDegrees = 470f,
                    rotation = rotationNew
                )
            }

            // The speed eases across the last quarter. At 270 it is 360-0+110 = 470, and at 360 it
            // falls to 110, keeping the current spin's sign.
            rotation in 270f..360f -> {
                state.copy(
                    rotationSpeedInDegrees = (360 - easing
                        .transform((state.rotation - 270) / 90f) * 360f + 110f) * state.rotationSpeedInDegrees.sign,
                    rotation = rotationNew
                )
            }

            else -> state
        }
    }

    /**
     * The drop spins at 200 °/s while within 110° below 360, meaning rotation above 250. Any other
     * nonzero rotation, including one that has wrapped past 360, snaps to 0. Rotation 0 gives 360
     * to go and is returned unchanged.
     */
    private fun wonStep(state: PlayerDropState, time: Float): PlayerDropState {
        val rotation = state.rotation
        val rotationNew = normalizeAngle(rotation, state.rotationSpeedInDegrees, time)
        val angleTo360 = 360 - rotation
        return when {
            angleTo360 < 110 -> {
                state.copy(
                    rotationSpeedInDegrees = 200f,
                    rotation = rotationNew
                )
            }

            rotation == 0f -> state

            else -> state.copy(
                rotation = 0f
            )
        }
    }

    /**
     * One listener slot; setting again replaces the previous listener.
     */
    fun setStepListener(listener: () -> Unit) {
        stepListener = listener
    }

    fun clearStepListener() {
        stepListener = null
    }

    companion object {
        /**
         * A symmetric ease-in-out cubic curve, created lazily and shared by every controller.
         */
        val easing by lazy {
            CubicBezierEasing(0.42f, 0f, 0.58f, 1f)
        }
    }
}
