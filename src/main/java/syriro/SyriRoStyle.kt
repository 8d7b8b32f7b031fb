/*
 * InfoImpact uses the theme's info colors with swapChannels applied, while Validation uses the
 * validation colors unchanged.
 */
package syriro

import androidx.compose.runtime.Composable
import app.designsystem.foundation.AppTheme
import app.theme3.ThemeColor
import app.theme3.swapChannels

sealed class SyriRoStyle {
    /**
     * This is readable only during composition, because each getter reads AppTheme.
     */
    abstract val themeColor: ThemeColor
        @Composable get

    data object InfoImpact : SyriRoStyle() {
        override val themeColor: ThemeColor
            @Composable get() = AppTheme.colors.info.swapChannels()
    }

    data object Validation : SyriRoStyle() {
        override val themeColor: ThemeColor
            @Composable get() = AppTheme.colors.validation
    }
}
