package io

/** What an image row shows: the picture at [src], and whether its product is ordered. */
data class ListState(
    val src: String? = null,
    val isOrdered: Boolean = false,
)
