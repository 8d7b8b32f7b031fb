/*
 * Shows a title above its paragraph across the full width, both in the surface's content colour,
 * the title as labelLarge and the paragraph as bodyLarge.
 */
package app.designsystem.detailitem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.designsystem.foundation.AppTheme
import dimens.AppDimens

/** A titled paragraph of a detail screen. */
@Composable
fun DetailItem(title: String, description: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = title, color = AppTheme.colors.surface.onColor, style = AppTheme.typography.labelLarge)
        // The theme's text spacing sets the same gap between title and paragraph wherever this
        // item is used.
        Spacer(modifier = Modifier.height(AppDimens.textSpacing))
        Text(text = description, color = AppTheme.colors.surface.onColor, style = AppTheme.typography.bodyLarge)
    }
}
