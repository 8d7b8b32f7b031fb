/*
 * Builds the product detail screen's display model from a CatalogProduct in one pass. Fields that
 * depend on a promotion are read from bestPromotion, so the expiration text is empty and the
 * previous price, tag and info message are null when no promotion exists.
 */
package app.productdetail

import android.text.Html
import android.text.Spanned
import pt.bravitra.app.data.local.models.products.CatalogProduct
import presentation.designsystem.components.quantitypicker.QuantityPickerState

data class ProductDetailState(
    val expirationText: String,
    val brandLogoUrl: String?,
    val productImageUrl: String,
    val name: String,
    val priceLabel: String,
    val badgeUrl: String?,
    val priceBeforePromotion: String?,
    val tagInfo: TagInfo?,
    val badgesHelperVisible: Boolean,
    val quantityPickerState: QuantityPickerState,
    val infoCardMessage: String?,
    val description: Spanned?,
    val isNew: Boolean
) {
    data class TagInfo(val url: String, val disclaimerTitle: String, val disclaimer: String)

    /**
     * Example: with no brand logo and no promotion, expirationText is empty, so isNew being true
     * still gives false. Any non-null logo alone gives true.
     */
    fun hasBadge() = brandLogoUrl != null || (isNew && !expirationText.isBlank())

    companion object {
        fun fromProduct(product: CatalogProduct) = with(product) {
            val expirationTimeText = bestPromotion?.title.orEmpty()
            // An empty logo string becomes null, so hasBadge sees it as no logo.
            val brandLogoUrl = brand.logo.takeIf { it.isNotEmpty() }
            val productImageUrl = image
            val name = name
            val priceLabel = formattedPrice(true)
            // Only promoted products get a previous price; otherwise the field stays null.
            val priceBeforePromotion = if (bestPromotion != null) formattedFullPrice(true) else null
            val badgeUrl = badgeUrl
            // A promotion's tag explains its badge.
            val tagInfo = bestPromotion?.let {
                TagInfo(it.tagUrl, it.disclaimerTitle, it.disclaimer)
            }
            val quantityPickerState = QuantityPickerState(cartQuantity, measureUnitCode)
            val infoCardMessage = bestPromotion?.description
            val description = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
            val isNew = isNew

            // The badges helper flag always starts false here, whatever the product.
            ProductDetailState(
                expirationTimeText,
                brandLogoUrl,
                productImageUrl,
                name,
                priceLabel,
                badgeUrl,
                priceBeforePromotion,
                tagInfo,
                false,
                quantityPickerState,
                infoCardMessage,
                description,
                isNew
            )
        }
    }
}
