/*
 * Draws a circular close button that calls actionClick when tapped. A Box sized to the icon
 * dimension is clipped to a circle and filled with the neutral theme color at reduced alpha. A
 * tinted close vector is centred inside it.
 */
package app.ui.closeicon

import app.theme2.AlphaLevels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import dimens.AppDimens
import game.playerdrop.rememberVectorPainter as rememberTintedVectorPainter
import app.theme3.ColorPalette
import app.di2.Drawables
import app.designsystem.foundation.AppTheme

@Composable
fun CloseIcon(
    modifier: Modifier = Modifier,
    actionClick: () -> Unit
) {
    // Because clip comes before background and clickable, the fill and the click ripple are both
    // drawn inside the circle.
    Box(
        modifier = modifier
            .size(AppDimens.iconSize)
            .clip(CircleShape)
            .background(AppTheme.colors.neutral.color.copy(alpha = AlphaLevels.INSTANCE.alpha60))
            .clickable { actionClick() },
        contentAlignment = Alignment.Center
    ) {
        // The close vector is tinted with the palette surface color and scaled to fill the box.
        // Its contentDescription is null, so it gives no label to accessibility services.
        Image(
            painter = rememberTintedVectorPainter(
                ImageVector.vectorResource(id = Drawables.Close),
                ColorPalette.surface
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }

}
