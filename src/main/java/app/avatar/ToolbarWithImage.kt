/*
 * Draws a full-width toolbar of fixed height with one drawable centred in it.
 */
package app.avatar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import dimens.AppDimens
import app.di2.Drawables

/**
 * Toolbar showing a centered image.
 *
 * @param modifier external modifiers from the parent layout.
 * @param image drawable resource id for the image.
 */
@Composable
fun ToolbarWithImage(
    modifier: Modifier = Modifier,
    @DrawableRes image: Int = Drawables.toolbarImage
) {
    // The vertical padding sits inside the fixed topBarHeight, so the image gets that height minus
    // two insets.
    val rootModifier = modifier
        .fillMaxWidth()
        .height(AppDimens.topBarHeight())
        .padding(vertical = AppDimens.inset())

    Box(
        modifier = rootModifier,
        contentAlignment = Alignment.Center
    ) {
        // Only the width is fixed, and the image's height follows the drawable's proportions
        // within the padded box.
        Image(
            painter = painterResource(image),
            contentDescription = "Toolbar Image",
            modifier = Modifier.width(AppDimens.toolbarImageWidth()),
        )
    }
}
