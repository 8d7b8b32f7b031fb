package pt.bravitra.app.data.local.models.purchases

import com.squareup.moshi.JsonClass

/**
 * The purchase history chart: one value a period, between the two date labels.
 */
@JsonClass(generateAdapter = true)
data class ChartData(
    val data: List<Float> = emptyList(),
    val minDateLabel: String = "",
    val maxDateLabel: String = "",
)
