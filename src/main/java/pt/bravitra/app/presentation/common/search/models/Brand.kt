package pt.bravitra.app.presentation.common.search.models

import pt.bravitra.app.data.remote.models.response.BrandResponse

/** A brand of the search results, and whether the search keeps to it. */
data class Brand(
    val response: BrandResponse,
    val isSelected: Boolean = false,
)
