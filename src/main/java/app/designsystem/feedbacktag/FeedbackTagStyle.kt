/*
 * Defines the closed set of visual variants for FeedbackTag, each a singleton that picks a colour
 * pair from AppTheme. Text style defaults to labelSmall, the two enlarged variants switch to
 * labelLarge, and the upper-case flag is on only for InfoImpact. The colour and text style getters
 * are composable, so they can only be called during composition, as FeedbackTag does.
 */
package app.designsystem.feedbacktag

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.designsystem.foundation.AppTheme
import app.theme3.ThemeColor
import app.theme3.swapChannels

sealed class FeedbackTagStyle {
    @Composable
    abstract fun getThemeColor(): ThemeColor

    @Composable
    open fun getTextStyle(): TextStyle = AppTheme.typography.labelSmall

    /**
     * Kept non-composable so FeedbackTag can call it inside its remember block; only InfoImpact
     * overrides it.
     */
    open fun isEnabled() = false

    data object Alert : FeedbackTagStyle() {
        @Composable
        override fun getThemeColor(): ThemeColor {
            // Alert, AlertEnlarged and InfoImpact pass their palette entry through swapChannels,
            // while Neutral and Validation use theirs unchanged.
            return AppTheme.colors.alert.swapChannels()
        }
    }

    data object AlertEnlarged : FeedbackTagStyle() {
        @Composable
        override fun getTextStyle(): TextStyle {
            return AppTheme.typography.labelLarge
        }

        @Composable
        override fun getThemeColor(): ThemeColor {
            return AppTheme.colors.alert.swapChannels()
        }
    }

    data object Neutral : FeedbackTagStyle() {
        @Composable
        override fun getThemeColor(): ThemeColor {
            return AppTheme.colors.neutral
        }
    }

    data object InfoImpact : FeedbackTagStyle() {
        @Composable
        override fun getThemeColor(): ThemeColor {
            return AppTheme.colors.info.swapChannels()
        }

        override fun isEnabled(): Boolean {
            return true
        }
    }

    data object Validation : FeedbackTagStyle() {
        @Composable
        override fun getThemeColor(): ThemeColor {
            return AppTheme.colors.validation
        }
    }

    data object ValidationEnlarged : FeedbackTagStyle() {
        @Composable
        override fun getTextStyle(): TextStyle {
            return AppTheme.typography.labelLarge
        }

        @Composable
        override fun getThemeColor(): ThemeColor {
            // Delegating to Validation keeps both validation variants on one colour source.
            return Validation.getThemeColor()
        }
    }
}
