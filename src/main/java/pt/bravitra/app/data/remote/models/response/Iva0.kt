/*
 * Moshi-read texts for a badge, with its disclaimer and URL, and price labels with their values;
 * only priceBeforeDiscountLabel may be null.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Iva0(
    val badgeDisclaimerTitle: String,
    val badgeDisclaimer: String,
    val badgeUrl: String,
    val priceIfWasWithIvaValue: String,
    val priceBeforeDiscountLabel: String?,
    val priceIfWasWithIvaLabel: String,
    val ivaPriceLabel: String,
    val ivaPriceValue: String,
)
