package app.ui.emptystate

import androidx.annotation.DrawableRes

/**
 * UI state for [EmptyStateIndicator].
 */
data class EmptyStateIndicatorState(
    @DrawableRes val icon: Int,
    val title: String?,
    val description: String?,
)
