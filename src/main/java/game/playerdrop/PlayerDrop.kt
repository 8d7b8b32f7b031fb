/*
 * Draws the player's drop as a canvas. The canvas size follows the state's dropSize through a
 * spring animation, and its position and rotation come from the state's offset and rotation. Two
 * vector painters, an "on" and an "off" image both tinted with the main character colour, are
 * cross-faded. The fade starts once the mode is at or after BLINKING in enum declaration order.
 */
package game.playerdrop

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.designsystem.foundation.AppTheme
import app.ui.drawing.dropShape
import pt.bravitra.app.R

@Composable
fun PlayerDrop(
    modifier: Modifier = Modifier,
    playerDropState: PlayerDropState,
) {
    val density = LocalDensity.current
    val progress by animateDpAsState(playerDropState.dropSize, spring(1f, 200f))
    // Pixel width of the animated size, recomputed only when the animated Dp changes. Both the
    // outline and the painter draw into a square of this side, so the picture scales with the
    // canvas.
    val offset = remember(progress) { with(density) { progress.toPx() } }
    val dropOn = ImageVector.vectorResource(R.drawable.drop_on)
    val dropOff = ImageVector.vectorResource(R.drawable.drop_off)
    val dropOnPainter = rememberVectorPainter(dropOn, AppTheme.jalneVelColors.mainCharacter.color)
    val dropOffPainter = rememberVectorPainter(dropOff, AppTheme.jalneVelColors.mainCharacter.color)
    // Animates between 0 and 1. It drives the alpha of the "off" image, so the switch fades
    // instead of jumping.
    val blinkProgress by animateFloatAsState(
        if (playerDropState.mode.ordinal >= PlayerDropState.DropMode.BLINKING.ordinal) 1f else 0f
    )
    // While the fade has not finished, the "on" image stays fully opaque underneath.
    if (blinkProgress != 1f) {
        PlayerDropCanvas(modifier, progress, playerDropState, offset, density, dropOnPainter, 1f)
    }
    // The "off" image is drawn on top with the fading alpha. At 1 it is the only canvas left. In
    // between, both canvases are composed at the same place.
    if (blinkProgress != 0f) {
        PlayerDropCanvas(modifier, progress, playerDropState, offset, density, dropOffPainter, blinkProgress)
    }
}

@Composable
private fun PlayerDropCanvas(
    modifier: Modifier,
    drop: Dp,
    playerDropState: PlayerDropState,
    offset: Float,
    density: Density,
    dropPainter: VectorPainter,
    blinkProgress: Float
) {
    val shadowColor = AppTheme.jalneVelColors.mainCharacter.onAuxiliaryColor
    // The y offset is negated because the controller keeps y in the range from -height to 0, with
    // negative values further down. The raw float offsets are used as dp.
    Canvas(
        modifier = modifier
            .size(drop)
            .offset(playerDropState.offset.x.dp, -playerDropState.offset.y.dp)
    ) {
        val rotation = playerDropState.rotation
        rotate(rotation) {
            // The shadow outline is drawn before the painter so it sits underneath. It uses the
            // same alpha as the image.
            drawOutline(
                dropShape.createOutline(Size(offset, offset), LayoutDirection.Ltr, density),
                shadowColor,
                blinkProgress
            )
            with(dropPainter) {
                draw(Size(offset, offset), blinkProgress)
            }
        }
    }
}
