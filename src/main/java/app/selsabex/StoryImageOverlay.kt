/*
 * Supplies the darkening layer placed over a story's background image as one Box with no content
 * and a gradient background.
 */
package app.selsabex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import app.theme3.ColorPalette

// Full-size vertical gradient overlay drawn over the story image
@Composable
fun StoryImageOverlay() {
    // Navy at 40% at the top, clear a quarter of the way down, back to 40% at 0.4 and fully opaque
    // at the bottom.
    Box(
        modifier = Modifier.fillMaxSize().background(
            Brush.verticalGradient(
                0f to ColorPalette.NeutralColors.navy.copy(alpha = 0.4f),
                0.25f to ColorPalette.NeutralColors.navy.copy(alpha = 0f),
                0.4f to ColorPalette.NeutralColors.navy.copy(alpha = 0.4f),
                1f to ColorPalette.NeutralColors.navy,
            )
        )
    )
}
