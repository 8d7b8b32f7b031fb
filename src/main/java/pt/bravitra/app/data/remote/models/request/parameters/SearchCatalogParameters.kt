package pt.bravitra.app.data.remote.models.request.parameters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One page of a catalog search; a null categoryId searches every category.
 */
@Parcelize
data class SearchCatalogParameters(
    val page: Int = 1,
    val pageSize: Int = 12,
    val categoryId: Int? = null,
    val isOnPromotionPage: Boolean = false,
    val forceSale: Boolean = false,
) : Parcelable
