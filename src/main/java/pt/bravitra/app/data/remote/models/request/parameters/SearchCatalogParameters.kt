package pt.bravitra.app.data.remote.models.request.parameters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One page of a catalog search; a null categoryId searches every category. A search may also be
 * for a text, for one product by its id, or for the products of some brands, in a sort order of
 * the catalogue's criteria.
 */
@Parcelize
data class SearchCatalogParameters(
    val page: Int = 1,
    val pageSize: Int = 12,
    val categoryId: Int? = null,
    val isOnPromotionPage: Boolean = false,
    val forceSale: Boolean = false,
    val text: String? = null,
    val productId: String? = null,
    val brands: List<String> = emptyList(),
    val sortBy: String? = null,
) : Parcelable
