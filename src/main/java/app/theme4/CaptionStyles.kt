/*
 * Wraps the one icon font resource, with its default weight and style, in a FontFamily of its own.
 */
package app.theme4

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import resources.FontResources

object CaptionStyles {

    val styles: FontFamily = FontFamily(
        Font(FontResources.icon)
    )
}
