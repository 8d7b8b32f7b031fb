/*
 * Draws two drop shapes side by side in the colour looked up for the drop's type and colour index:
 * a narrow flipped drop and a wider drop that carries the label icon. The row spans a size
 * fraction of the parent width, and is then shifted by the given offsets and rotated about its own
 * centre.
 */
package jalneVel.drops

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.designsystem.foundation.AppTheme
import app.ui.drawing.dropShape

@Composable
internal fun PointFishDrop(
    pointDropState: PointDropState,
    size: Float,
    offsetX: Dp,
    offsetY: Dp,
    rotation: Float
) {
    val color = getColorForPointTypeAndColorIndex(pointDropState.type, pointDropState.colorIndex)

    // Example: size 0.5 in a 400dp parent gives a 200dp row. The first column takes 20% of that,
    // 40dp, and the second fills the remaining 160dp.
    Row(
        modifier = Modifier
            .fillMaxWidth(size)
            .offset(x = offsetX, y = offsetY)
            .rotate(rotation)
    ) {

        Column(
            Modifier.fillMaxWidth(0.2f),
            verticalArrangement = Arrangement.Center
        ) {
            // Rotating by 180 degrees before clipping flips the drop shape so it faces the other
            // drop. Clipping before background keeps the fill inside the shape.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .rotate(180F)
                    .clip(dropShape)
                    .background(color)

            )
        }

        Column(
            Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Center
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clip(dropShape)
                    .background(color)
            ) {
                // A null content description leaves the icon out of accessibility announcements.
                Icon(
                    painter = painterResource(id = pointDropState.labelResId),
                    contentDescription = null,
                    tint = AppTheme.jalneVelColors.extraA.color,
                )
            }
        }
    }
}
