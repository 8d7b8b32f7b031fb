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
) : Parcelable {
    val imageUrl: String get() = image
    val badgeUrl: String? get() = bestPromotion?.tagUrl?.ifEmpty { null }
    val quantity: Int get() = cartQuantity
    val measureUnit: String get() = measureUnitCode.lowercase()

    /** Only a product with a price can go on the list from a product card. */
    val canAddToCart: Boolean get() = storePrice.isNotEmpty()

    /** The store price in euros, with its unit ("1.99 €/kg") when [withUnit]. */
    fun formattedPrice(withUnit: Boolean): String =
        "$storePrice €" + if (withUnit && measureUnit.isNotEmpty()) "/$measureUnit" else ""

    /** The price before the promotion; the catalogue sends one price, so it is the store price. */
    fun formattedFullPrice(withDiscountQuantity: Boolean): String = formattedPrice(withDiscountQuantity)
}
