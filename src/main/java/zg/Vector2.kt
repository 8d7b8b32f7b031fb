package zg

import androidx.compose.ui.geometry.Offset
import kotlin.math.atan2
import kotlin.math.sqrt

/** A point or direction on the shake game's board (y grows upward). */
data class Vector2(val x: Float, val y: Float) {
    fun vectorTo(other: Vector2) = Vector2(other.x - x, other.y - y)

    fun distanceTo(other: Vector2): Double = vectorTo(other).let { sqrt((it.x * it.x + it.y * it.y).toDouble()) }

    fun toOffset() = Offset(x, y)
}

/** The direction of [vector] in degrees, 0 to 360, counter-clockwise from the x axis. */
fun angleInDegrees(vector: Vector2): Double = Math.toDegrees(atan2(vector.y.toDouble(), vector.x.toDouble())).mod(360.0)

fun Offset.toVector() = Vector2(x, y)
