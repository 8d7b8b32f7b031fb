/*
 * Combines all lines into one progress ratio and a percent label, and passes touch clearing on to
 * each line.
 */
package app.teldetec

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Rect

data class TeldeTecMatrixState(
    val teldeTecLines: SnapshotStateList<TeldeTecLineState>
) {
    /**
     * reduce throws when there are no lines.
     */
    private val availablePoints: Int
        get() = teldeTecLines.map { it.availablePoints }.reduce { acc, i -> acc + i }

    private val maxPoints: Int
        get() = teldeTecLines.map { it.maxPoints }.reduce { acc, i -> acc + i }

    val progressLabel
        get() = "${(progress * 100).toInt()}%"

    /**
     * Lines with 7 of 10 and 3 of 10 available give 0.5, shown as "50%". toInt truncates, so 2/3
     * shows "66%", and a zero max gives NaN, shown as "0%".
     */
    val progress
        get() = availablePoints.toFloat() / maxPoints.toFloat()

    fun clearTouchedPoints(areaThatTouches: Rect) {
        teldeTecLines.forEach {
            it.clearTouchedPoints(areaThatTouches)
        }
    }
}
