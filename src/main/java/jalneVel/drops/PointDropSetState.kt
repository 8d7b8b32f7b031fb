/*
 * Immutable description of one drop set, with a check of where its centre falls.
 */
package jalneVel.drops

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp

data class PointDropSetState(
    val size: Dp,
    val offset: Offset,
    val on: Boolean,
    val points: Int,
    val teldeTec: List<PointDropState>
) {
    /**
     * Offset (10, 50) with size 20dp gives centre (20, 40): half the size to the right and half
     * downward.
     */
    private val centerOffset by lazy {
        Offset(
            x = offset.x + size.value.div(2F),
            y = offset.y - size.value.div(2F)
        )
    }

    /**
     * The comparisons are strict, so a centre on an edge counts as outside, and area.top must be
     * numerically above area.bottom.
     */
    fun isCenterInside(area: Rect) = centerOffset.x > area.left && centerOffset.x < area.right && centerOffset.y < area.top && centerOffset.y > area.bottom
}
