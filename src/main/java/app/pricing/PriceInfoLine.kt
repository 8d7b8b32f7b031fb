/*
 * Lays out one full-width row with a label at the start and a price at the end, both in the same
 * color and body style. The price can optionally be struck through.
 */
package app.pricing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import dimens.AppDimens
import app.theme4.Typography as AppTypography

@Composable
fun PriceInfoLine(label: String, priceLabel: String, isStrikethrough: Boolean = false, color: Color) {
    // SpaceBetween pushes the two texts to opposite edges.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // The end padding keeps a gap before the price when the label runs long.
        Text(
            label,
            modifier = Modifier.padding(end = AppDimens.spacingS),
            color = color,
            style = AppTypography.bodyLarge
        )
        // The decoration is remembered per isStrikethrough value, and null leaves the price
        // undecorated.
        Text(
            priceLabel,
            color = color,
            textDecoration = remember(isStrikethrough) { if (isStrikethrough) TextDecoration.LineThrough else null },
            style = AppTypography.bodyLarge
        )
    }
}
