/*
 * Defines a closed set of button styles, each fixing its height through the constructor and
 * reading its text style and theme colour from AppTheme during composition. Some variants delegate
 * to others: PrimarySmall takes Primary's colour, and SecondarySmall takes PrimarySmall's text
 * style and Secondary's colour, so editing those also changes the variants that delegate to them.
 */
package designsystem.simplebutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.theme3.ColorPalette
import app.theme3.ThemeColor

sealed class SimpleButtonStyle(val size: Dp) {

    data object Primary : SimpleButtonStyle(AppDimens.buttonHeight) {
        @Composable
        override fun getTextStyle() = AppTheme.typography.emphasisLarge
        @Composable
        override fun getThemeColor() = AppTheme.colors.primary
    }

    data object PrimarySmall : SimpleButtonStyle(AppDimens.smallButtonHeight) {
        @Composable
        override fun getTextStyle() = AppTheme.typography.emphasisSmall
        @Composable
        override fun getThemeColor() = Primary.getThemeColor()
    }

    data object Secondary : SimpleButtonStyle(AppDimens.buttonHeight) {
        @Composable
        override fun getTextStyle() = AppTheme.typography.emphasisLarge
        @Composable
        override fun getThemeColor() = AppTheme.colors.secondary
    }

    data object SecondarySmall : SimpleButtonStyle(AppDimens.smallButtonHeight) {
        @Composable
        override fun getTextStyle() = PrimarySmall.getTextStyle()
        @Composable
        override fun getThemeColor() = Secondary.getThemeColor()
    }

    data object Tertiary : SimpleButtonStyle(AppDimens.buttonHeight) {
        @Composable
        override fun getTextStyle() = AppTheme.typography.emphasisLarge
        @Composable
        override fun getThemeColor() = AppTheme.colors.secondary.copy(color = ColorPalette.transparent)
    }

    /**
     * Open with a default, and none of the styles shown here override it, so each of them returns
     * AppTheme.colors.info.
     */
    @Composable
    open fun getInformativeThemeColor() = AppTheme.colors.info

    @Composable
    abstract fun getThemeColor(): ThemeColor

    @Composable
    abstract fun getTextStyle(): TextStyle
}
