package app.presentation.summarydata

import androidx.annotation.DrawableRes

/**
 * One summary row: its texts and icons, every one optional. A header or title leads, a
 * description, subtitle or values follow, and icon (or iconRes) and arrow sit at either end.
 */
data class SummaryData(
    val title: String? = null,
    val subtitle: String? = null,
    val header: String? = null,
    val description: String? = null,
    val value: String? = null,
    val valuePrimary: String? = null,
    val valueSecondary: String? = null,
    val valueTertiary: String? = null,
    @DrawableRes val icon: Int? = null,
    @DrawableRes val iconRes: Int? = null,
    @DrawableRes val arrow: Int? = null,
)
