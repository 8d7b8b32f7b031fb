package app.theme4

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import resources.FontResources

/**
 * The symbols entry has no weight of its own, unlike the two weighted label entries.
 */
object LabelStyles {

    val styles: FontFamily = FontFamily(
        Font(FontResources.labelRegular, FontWeight.Normal),
        Font(FontResources.labelBold, FontWeight.Bold),
        Font(FontResources.symbols)
    )
}
