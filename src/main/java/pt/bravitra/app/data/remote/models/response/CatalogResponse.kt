/*
 * Holds a catalog result from JSON: a total hit count with product and category lists.
 */
package pt.bravitra.app.data.remote.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.local.models.products.CatalogProduct
import pt.bravitra.app.data.local.models.products.Category

/**
 * Any field absent from the JSON defaults to zero or an empty list.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CatalogResponse(
    val totalHits: Int = 0,
    val products: List<CatalogProduct> = listOf(),
    val categories: List<Category> = listOf()
) : Parcelable
