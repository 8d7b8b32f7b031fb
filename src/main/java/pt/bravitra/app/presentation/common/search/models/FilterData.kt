package pt.bravitra.app.presentation.common.search.models

import pt.bravitra.app.data.remote.models.response.CriteriaResponse

/**
 * What a product search can be narrowed to: the catalogue's sort criteria, with the one in use (by
 * name; none is the catalogue's own order), and the brands of its results, each kept or not.
 */
data class FilterData(
    val sortCriteria: List<CriteriaResponse> = emptyList(),
    val selectedSort: String? = null,
    val brands: List<Brand> = emptyList(),
) {
    /** The ids of the brands the search keeps to; none keeps to no brand. */
    val selectedBrandIds: List<String> get() = brands.filter { it.isSelected }.map { it.response.id }
}
