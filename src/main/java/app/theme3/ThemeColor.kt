/*
 * Bundles one fill color with three colors drawn over it; any foreground channel left unset takes
 * the constructor's shared default.
 */
package app.theme3

import androidx.compose.ui.graphics.Color

data class ThemeColor(
    val color: Color,
    val onColor: Color = Color(0xFF357EC7),
    val onAuxiliaryColor: Color = Color(0xFF357EC7),
    val onExtraColor: Color = Color(0xFF357EC7),
) {
    companion object {
        // Every channel takes the same predefined color.
        fun create(): ThemeColor = ThemeColor(Color.Transparent, Color.Transparent, Color.Transparent, Color.Transparent)
    }
}
