/*
 * Draws a full-width spacer filled with the theme's surface color, meant as content inside an
 * animated-visibility block; it sets no height, so it takes the smallest height its parent allows.
 */
package app.inputbox

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.designsystem.foundation.AppTheme

object AnimatedVisibilityContent {

    @Composable
    fun AnimatedVisibilityScope.renderAnimatedContent() {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AppTheme.colors.surface.color)
        )
    }
}
