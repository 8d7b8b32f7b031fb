/*
 * Holds a purchase history chart type as a raw string and can be parcelled and read or written by
 * Moshi. ChartFilter names the period filters as keys.
 */
package pt.bravitra.app.data.remote.models.request.parameters

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PurchaseHistoryChartParameters(
    val chartTypeString: String
) : Parcelable {
    /**
     * Each of the three period filters uses its own constant name as its key.
     */
    enum class ChartFilter(val key: String) {
        FILTER_BY_30_DAYS("FILTER_BY_30_DAYS"),
        FILTER_BY_3_MONTHS("FILTER_BY_3_MONTHS"),
        FILTER_BY_12_MONTHS("FILTER_BY_12_MONTHS"),
        Unknown("")
    }

    companion object
}
