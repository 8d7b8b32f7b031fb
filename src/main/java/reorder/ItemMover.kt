package reorder

/** A list whose rows can be dragged to another position. */
interface ItemMover {
    fun onItemMove(fromPosition: Int, toPosition: Int)
}
