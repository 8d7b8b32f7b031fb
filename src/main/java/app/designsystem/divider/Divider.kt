/*
 * Draws a horizontal rule as an empty Spacer filled with a color, which defaults to the theme's
 * neutral variant.
 */
package app.designsystem.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dimens.AppDimens
import app.designsystem.foundation.AppTheme

@Composable
fun Divider(
    modifier: Modifier,
    color: Color = AppTheme.colors.neutralVariant.color
) {
    // Spacer has no width of its own, so the caller's modifier must supply one.
    Spacer(
        modifier = modifier
            .background(color)
            .height(AppDimens.dividerHeight())
    )
}
