/*
 * Holds a list of PriceCalculation items under products; PriceCalculationRequestJsonAdapter
 * converts it to and from JSON, and it is parcelable.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.local.models.products.PriceCalculation

@JsonClass(
    generateAdapter = true
)
@Parcelize
class PriceCalculationRequest(val products: List<PriceCalculation>) : Parcelable
