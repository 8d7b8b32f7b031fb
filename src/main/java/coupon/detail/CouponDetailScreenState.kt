/*
 * Builds the state for a coupon detail screen from a Coupon model, with user-facing text resolved
 * through ResourcesProvider. The fromCoupon factory is the only builder here: it copies the image
 * and description, adds an expiry tag, gives barcode data only to barcode coupons, turns HTML
 * details into plain text and gives a button only to virtual coupons.
 */
package coupon.detail

import androidx.core.text.HtmlCompat
import app.coupon.toCouponButtonState
import app.barcode.Barcode
import app.coupons.format.formatExpiry
import pt.bravitra.app.data.local.models.coupons.Coupon
import resources.ResourcesProvider
import designsystem.simplebutton.SimpleButtonState

data class CouponDetailScreenState(
    val imageUrl: String,
    val couponTitle: String,
    val feedBackTag: String? = null,
    val barcodeNumber: String? = null,
    val barcodeSymbology: Barcode.BarcodeSymbology? = null,
    val date: String,
    val couponDetails: List<Detail> = emptyList(),
    val buttonState: SimpleButtonState? = null
) {
    companion object {

        fun fromCoupon(coupon: Coupon, resourcesProvider: ResourcesProvider): CouponDetailScreenState {
            val imageUrl = coupon.imageUrl
            val couponTitle = coupon.description
            val feedBackTag = coupon.resolveFeedBackTag(resourcesProvider)
            val barcodeNumber =
                coupon.barcode?.code.takeIf { coupon.type == Coupon.CouponType.BARCODE }
            // The symbology is mapped whatever the coupon type; a missing barcode or any other
            // symbology gives null.
            val barcodeSymbology = when (coupon.barcode?.symbology) {
                Coupon.Barcode.BarcodeSymbology.EAN13 -> Barcode.BarcodeSymbology.EAN13
                Coupon.Barcode.BarcodeSymbology.CODE128 -> Barcode.BarcodeSymbology.CODE128
                else -> null
            }
            // Descriptions arrive as HTML; keep only the plain text
            val couponDetails = coupon.couponDetail.map {
                // Flag 0 is the legacy parsing mode, so for example "<b>10%</b> off" becomes "10%
                // off".
                Detail(title = it.title, description = HtmlCompat.fromHtml(it.description, 0).toString())
            }
            val date = coupon.formatDateRange()
            // Only VIRTUAL coupons get a button; every other type leaves buttonState null.
            val buttonState = if (coupon.type == Coupon.CouponType.VIRTUAL) {
                SimpleButtonState.toCouponButtonState(coupon, resourcesProvider)
            } else {
                null
            }

            return CouponDetailScreenState(
                imageUrl = imageUrl,
                couponTitle = couponTitle,
                feedBackTag = feedBackTag,
                barcodeNumber = barcodeNumber,
                barcodeSymbology = barcodeSymbology,
                date = date,
                couponDetails = couponDetails,
                buttonState = buttonState
            )
        }

        /**
         * Gives the formatted expiry text only while isExpiringSoon is true; otherwise it returns
         * null.
         */
        private fun Coupon.resolveFeedBackTag(resourcesProvider: ResourcesProvider): String? {
            return if (this.isExpiringSoon()) {
                formatExpiry(resourcesProvider)
            } else {
                null
            }
        }
    }

    data class Detail(
        val title: String,
        val description: String
    )
}
