/*
 * Gathers six font resources into one FontFamily, giving each of the Normal, Bold and Medium
 * weights an upright and an italic face.
 */
package app.theme4

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import resources.FontResources

/**
 * Text that asks for a weight not listed here, such as SemiBold, gets one of these faces through
 * Compose's font matching.
 */
object BodyStyles {

    /**
     * Built once, so every caller gets the same FontFamily.
     */
    val styles: FontFamily = FontFamily(
        Font(FontResources.regular, FontWeight.Normal, FontStyle.Normal),
        Font(FontResources.regularItalic, FontWeight.Normal, FontStyle.Italic),
        Font(FontResources.bold, FontWeight.Bold, FontStyle.Normal),
        Font(FontResources.boldItalic, FontWeight.Bold, FontStyle.Italic),
        Font(FontResources.medium, FontWeight.Medium, FontStyle.Normal),
        Font(FontResources.mediumItalic, FontWeight.Medium, FontStyle.Italic)
    )
}
