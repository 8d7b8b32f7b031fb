/*
 * Builds a remembered painter for an ImageVector with the caller's tint color in place of the
 * image's own; its sizes, viewport, name, blend mode and mirroring all come from the image.
 */
package game.playerdrop

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/**
 * The content lambda ignores the viewport size it is handed and draws the image's root group
 * unchanged.
 */
@Composable
fun rememberVectorPainter(image: ImageVector, tintColor: Color): VectorPainter = rememberVectorPainter(
    defaultWidth = image.defaultWidth,
    defaultHeight = image.defaultHeight,
    viewportWidth = image.viewportWidth,
    viewportHeight = image.viewportHeight,
    name = image.name,
    tintColor = tintColor,
    tintBlendMode = image.tintBlendMode,
    autoMirror = image.autoMirror
) { _, _ ->
    RenderVectorGroup(group = image.root)
}
