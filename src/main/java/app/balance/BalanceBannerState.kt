package app.balance

import androidx.annotation.DrawableRes
import app.designsystem.feedbacktag.BadgeStyle

/**
 * imageRes takes precedence over icon when both are set; a non-null badgeText hides subtitle.
 */
internal data class BalanceBannerState(
    @DrawableRes val imageRes: Int?,
    @DrawableRes val icon: Int?,
    val title: String,
    val subtitle: String?,
    val badgeText: String?,
    val badgeStyle: BadgeStyle,
    val value: String,
    val hasPositiveValue: Boolean,
)
