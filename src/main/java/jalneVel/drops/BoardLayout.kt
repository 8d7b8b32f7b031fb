/*
 * Builds the starting board as eight lines of four cells, each holding a random set of drops.
 * computeLayout derives a square cell size and spacing from the given area, then createRow fills
 * one line, using isNormalCell to decide whether a cell may hold drops and computing where it
 * sits. All cells share one DropGenerator.
 */
package jalneVel.drops

import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import java.util.stream.IntStream
import kotlin.math.min
import kotlin.random.Random
import kotlin.streams.toList
import app.teldetec.TeldeTecLineState
import app.teldetec.TeldeTecMatrixState

internal class BoardLayout {
    private val dropGenerator = DropGenerator()

    private fun isNormalCell(column: Int, row: Int): Boolean {
        return !isOpenCell(column, row) && !isSolidCell(column, row)
    }

    private fun isOpenCell(column: Int, row: Int): Boolean {
        if (column !in 1..2) {
            return false
        }

        return row == 0
    }

    private fun isSolidCell(column: Int, row: Int): Boolean {
        if (column !in 1..2) {
            return false
        }

        if (row !in 3..4) {
            return false
        }

        return true
    }

    private fun createRow(column: Int, spacingX: Float, spacingY: Float, size: Float): TeldeTecLineState {
        return TeldeTecLineState(
            line = IntStream.range(0, 4)
                .toList()
                .map {
                    // Here it is the cell index and column is the line index, so the checks see
                    // them as column and row; a normal cell gets 0 to 4 drops.
                    val count = if (isNormalCell(it, column)) {
                        Random.nextInt(5)
                    } else {
                        0
                    }

                    val padding = 24f
                    // Later cells move right and later lines move up into negative y, each pushed
                    // inward by the 24 padding.
                    val left = spacingX / 2F + (size + spacingX) * it + padding
                    val top = -spacingY / 2F - (size + spacingY) * column - padding

                    dropGenerator.generateDrops(
                        size = size.dp,
                        offset = Offset(left, top),
                        count = count
                    )
                }
                .toMutableStateList(),
        )
    }

    fun computeLayout(width: Float, height: Float): TeldeTecMatrixState {
        val margin = 48f

        val boardWidth = width - margin
        val boardHeight = height - margin

        val rows = 4f
        val columns = 8f
        val itemSize = min(boardHeight / rows, boardWidth / columns)
        // Leftover space on the looser axis is split per cell, so one of the two spacings is zero.
        val itemSpacingX = (boardWidth - itemSize * 8f) / columns
        val itemSpacingY = (boardHeight - itemSize * 4f) / rows

        return TeldeTecMatrixState(
            teldeTecLines = IntStream.range(0, 8)
                .toList()
                .map {
                    createRow(it, itemSpacingY, itemSpacingX, itemSize)
                }
                .toMutableStateList()
        )
    }

    companion object
}
