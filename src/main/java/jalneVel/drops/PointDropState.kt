/*
 * Describes one drop by colour index, type and corner. A secondary constructor fills in a default
 * corner, and a companion helper gives all four corners, each once, in random order.
 */
package jalneVel.drops

data class PointDropState(val colorIndex: Int,val type: DropType, val position: DropCorner) {

    /**
     * Takes type before colorIndex, the reverse of the primary order, and always places the drop
     * at UP_LEFT.
     */
    constructor(type: DropType, colorIndex: Int) : this(
        colorIndex = colorIndex,
        type = type,
        position = DropCorner.UP_LEFT,
    )

    enum class DropCorner {
        UP_LEFT,
        UP_RIGHT,
        DOWN_LEFT,
        DOWN_RIGHT,
    }

    enum class DropType {
        ONION,
        CITRUS,
        LEAF,
        FISH,
    }

    companion object {
        // Built anew on every access.
        val positions: List<DropCorner>
            get() = (
                listOf(
                    DropCorner.UP_LEFT,
                    DropCorner.UP_RIGHT,
                    DropCorner.DOWN_LEFT,
                    DropCorner.DOWN_RIGHT,
                )
            ).shuffled()
    }
}
