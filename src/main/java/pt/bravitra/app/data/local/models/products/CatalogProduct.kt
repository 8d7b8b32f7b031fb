package pt.bravitra.app.data.local.models.products

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.remote.models.response.BrandResponse

/**
 * A product of the catalog; cartQuantity is how many of it the user's list holds.
 */
@Parcelize
data class CatalogProduct(
    val id: String = "",
    val categoryId: Int = -1,
    val name: String = "",
    val image: String = "",
    val description: String = "",
    val thumb: String = "",
    val brand: BrandResponse = BrandResponse(),
    val storePrice: String = "",
    val measureUnitCode: String = "",
    val hasLowerPrice: Boolean = false,
    val bestPromotion: Promotion? = null,
    val sortOrder: Int = 0,
    val isNew: Boolean = false,
    val cartQuantity: Int = 0,
) : Parcelable
