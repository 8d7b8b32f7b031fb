/*
 * Shows a card with an icon and a line of text from an InfoCardState, colored from the theme's
 * info color pair. The pair's color fills the card, and its onColor tints both the icon and the
 * text so they share one contrast color.
 */
package app.infocard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.theme4.Typography as AppTypography
import app.theme3.swapChannels
import app.ui.drawing.AppShapes as DrawingShapes
import game.playerdrop.rememberVectorPainter as rememberTintedPainter

@Composable
fun InfoCard(modifier: Modifier, state: InfoCardState) {
    val color = AppTheme.colors.info.swapChannels()
    val icon = ImageVector.vectorResource(state.iconResId)

    Card(backgroundColor = color.color, shape = DrawingShapes.card) {
        // The caller's modifier goes on this inner Row rather than the Card, so any size or
        // padding passed in applies inside the card shape. The row stays at least cardMinHeight
        // tall and grows if the content is taller.
        Row(
            modifier = modifier.defaultMinSize(minHeight = AppDimens.cardMinHeight).padding(
                AppDimens.spacingS
            ),
            verticalAlignment = Alignment.CenterVertically) {

            Image(
                rememberTintedPainter(icon, color.onColor),
                contentDescription = "")

            Spacer(Modifier.width(AppDimens.spacingS))

            // Weight 1 gives the text all the width left after the icon and spacer, so long text
            // wraps instead of pushing the icon out of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = state.text,
                style = AppTypography.captionMedium,
                color = color.onColor)
        }
    }



}
