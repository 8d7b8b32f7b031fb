/*
 * Holds one row of drop points, sums their points, and switches off the points that a touch
 * rectangle covers by replacing list entries.
 */
package app.teldetec

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Rect
import jalneVel.drops.PointDropSetState

data class TeldeTecLineState(
    val line: SnapshotStateList<PointDropSetState>
) {
    /**
     * Counts only entries that are off: points [2, 3, 5] with the middle one on give 7. An empty
     * line makes reduce throw.
     */
    val availablePoints: Int
        get() = line.map { if (it.on) 0 else it.points }.reduce { acc, i -> acc + i }

    val maxPoints: Int
        get() = line.map { it.points }.reduce { acc, i -> acc + i }

    fun clearTouchedPoints(areaThatTouches: Rect) {
        line.indices.forEach { index ->
            val dropPoint = line[index]
            if (dropPoint.on && dropPoint.isCenterInside(areaThatTouches)) {
                line[index] = dropPoint.copy(on = false)
            }
        }
    }
}
