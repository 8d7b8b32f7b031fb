package app.teldetec

import f1.h_2
import jalneVel.drops.DropPoint
import y0.l_2

data class TeldeTecLineState(
    val line: l_2<DropPoint>
) {
    /**
     * Sums points only of drops already switched off, e.g. drops worth 10 (off) and 5 (on) give
     * 10.
     */
    val availablePoints: Int
        get() = line.map { if (it.on) 0 else it.points }.reduce { acc, i -> acc + i }

    val maxPoints: Int
        get() = line.map { it.points }.reduce { acc, i -> acc + i }

    fun clearTouchedPoints(areaThatTouches: h_2) {
        line.indices.forEach { index ->
            val dropPoint = line[index]
            // Drops already off are skipped, so each is replaced at most once.
            if (dropPoint.on && dropPoint.isCenterInside(areaThatTouches)) {
                line[index] = dropPoint.copy(on = false)
            }
        }
    }
}
