package switchmodel

/** One option of a switch: its id, which a tap reports, its label and whether it is the chosen one. */
data class SwitchButtonItemState(
    val id: Int,
    val text: String,
    val isSelected: Boolean,
)
