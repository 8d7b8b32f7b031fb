/*
 * Renders one flyer as a centred column: a cropped remote image with rounded corners and a shadow,
 * then the title and the date line beneath it. All of the content comes from a FlyerState.
 */
package app.flyer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import dimens.AppDimens as Dimens
import app.designsystem.foundation.AppTheme
import app.ui.drawing.AppShapes
import coil.compose.AsyncImage

@Composable
fun Flyer(
    modifier: Modifier = Modifier,
    state: FlyerState
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Loads imageUrl asynchronously and crops it to fill a fixed height. The modifier order
        // matters, since the clip to the medium shape is applied ahead of the shadow.
        AsyncImage(
            model = state.imageUrl,
            contentDescription = "Flyer Image",
            modifier = Modifier
                .clip(AppShapes.medium)
                .height(Dimens.flyerImageHeight)
                .shadow(Dimens.Elevation.Small.value),
            contentScale = ContentScale.Crop,
        )
        // A small gap separates the image from the text lines.
        Spacer(modifier = Modifier.height(Dimens.spacingSmall))
        Text(
            text = state.title,
            style = AppTheme.typography.headlineSmall,
            color = AppTheme.colors.surface.onColor,
        )
        // The date uses onExtraColor and a body style, which sets it apart from the headline
        // title.
        Text(
            text = state.date,
            style = AppTheme.typography.bodyLarge,
            color = AppTheme.colors.surface.onExtraColor,
        )
    }
}
