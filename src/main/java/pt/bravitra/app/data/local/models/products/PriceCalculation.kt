package pt.bravitra.app.data.local.models.products

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * One product line of a price calculation, sent with its quantity and returned with its labels.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PriceCalculation(
    @Json(name = "id") val productId: String = "",
    val quantity: Int = 0,
    val priceLabel: String = "",
    val unitPriceLabel: String = "",
    val promotionCode: String = "",
) : Parcelable
