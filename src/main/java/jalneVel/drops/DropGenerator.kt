/*
 * Creates random drops: generateDrops builds the drop set for one cell and gives each drop a
 * corner, while createRandomDrop picks each drop's kind and a colour index within that kind's
 * range.
 */
package jalneVel.drops

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import java.util.stream.IntStream
import kotlin.random.Random
import kotlin.streams.toList
import pt.bravitra.app.presentation.jalneVel.drops.DropGeneratorRandomException

internal class DropGenerator {
    /**
     * Index ranges differ by kind (onion and citrus 0 to 3, leaf 0 to 6, fish 0 to 2) and match
     * the colour tables in getColorForPointTypeAndColorIndex, which throw outside them.
     */
    private fun createOnionDrop(): PointDropState {
        val onionType = (Random.nextInt(4))
        return PointDropState(
            type = PointDropState.DropType.ONION,
            colorIndex = onionType,
        )
    }

    private fun createCitrusDrop(): PointDropState {
        val citrusType = (Random.nextInt(4))
        return PointDropState(
            type = PointDropState.DropType.CITRUS,
            colorIndex = citrusType,
        )
    }

    private fun createLeafDrop(): PointDropState {
        val leafType = (Random.nextInt(7))
        return PointDropState(
            type = PointDropState.DropType.LEAF,
            colorIndex = leafType,
        )
    }

    private fun createFishDrop(): PointDropState {
        val fishType = (Random.nextInt(3))
        return PointDropState(
            type = PointDropState.DropType.FISH,
            colorIndex = fishType,
        )
    }

    fun createRandomDrop(position: PointDropState.DropCorner): PointDropState {
        // The four kinds are equally likely; nextInt(4) yields only 0 to 3, so the else branch is
        // reached only if this bound and the branches stop matching.
        val dropType = (Random.nextInt(4))
        val type = when (dropType) {
            0 -> createOnionDrop()
            1 -> createCitrusDrop()
            2 -> createFishDrop()
            3 -> createLeafDrop()
            else -> throw DropGeneratorRandomException()
        }

        return type.copy(position = position)
    }

    fun generateDrops(size: Dp, offset: Offset, count: Int): PointDropSetState {
        // Drop i takes corners[i], so count must not exceed the size of positions; a count of 0
        // gives an empty set with on set to false.
        val corners = PointDropState.positions

        return PointDropSetState(
            size = size,
            offset = offset,

            on = count != 0,
            points = count,
            teldeTec = IntStream.range(0, count).toList().map { createRandomDrop(corners[it]) },
        )
    }
}
