/*
 * Immutable content for a status panel: drawable resource, title, subtitle.
 */
package app.ui.statuspanel

import androidx.annotation.DrawableRes

data class StatusPanelState(
    @DrawableRes val image: Int,
    val title: String,
    val subTitle: String
)
