package io

import listeners.ProductState

/** What an image row shows: the picture at [src], whether its product is ordered, and who follows its loading. */
data class ListState(
    val src: String? = null,
    val isOrdered: Boolean = false,
    val productState: ProductState? = null,
)
