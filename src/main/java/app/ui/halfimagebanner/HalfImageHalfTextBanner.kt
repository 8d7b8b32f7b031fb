/*
 * Draws a row in the theme's primary colour: the left half is a cropped image, and the right half
 * is a vertically centred title over a subtitle. Both texts use the primary pair's onColor.
 */
package app.ui.halfimagebanner

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.designsystem.foundation.AppTheme
import app.di2.Drawables
import dimens.AppDimens

/** A banner split in two: the image fills the left half, the title over the subtitle the right. */
@Composable
fun HalfImageHalfTextBanner(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    @DrawableRes image: Int = Drawables.qualaVikWalkthroughImage,
) {
    // The background and the text colour come from one pair, so the text always uses the colour
    // meant for that background.
    val colors = AppTheme.colors.primary
    Row(modifier = modifier.background(colors.color)) {
        // With ContentScale.Crop, the image fills its half without stretching and the overflow is
        // cut off. A null contentDescription leaves it out of accessibility readouts.
        Image(
            painter = painterResource(image),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.weight(1f).fillMaxHeight(),
        )
        // Both halves have weight 1f, so they split the row evenly; a 360dp row gives 180dp each.
        // Changing one weight moves the split.
        Column(
            modifier = Modifier.weight(1f).fillMaxHeight().padding(AppDimens.spacing),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(text = title, color = colors.onColor, style = AppTheme.typography.titleLarge)
            Text(text = subtitle, color = colors.onColor, style = AppTheme.typography.bodyLarge)
        }
    }
}
