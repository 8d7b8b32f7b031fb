package app.designsystem.colors

import androidx.compose.ui.graphics.Color
import app.theme3.ThemeColor

/**
 * A component's colours: its background and the content drawn on it.
 */
data class ComponentColors(val background: Color, val content: Color)

/**
 * The component colours a theme colour gives: its color as background, its onColor as content.
 */
fun componentColors(themeColor: ThemeColor) = ComponentColors(themeColor.color, themeColor.onColor)
