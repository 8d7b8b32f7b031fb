/*
 * Draws one drop inside a square box: it picks a random size fraction, moves the drop away from
 * the centre toward its corner and rotates it by an angle chosen for that corner. Non-fish drops
 * are drawn here as a coloured droplet with an icon, while fish drops go to PointFishDrop with the
 * same size, offsets and rotation. labelResId and getColorForPointTypeAndColorIndex map a drop's
 * kind and colour index to its icon and theme colour.
 */
package jalneVel.drops

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import kotlin.random.Random
import pt.bravitra.app.presentation.jalneVel.drops.DropGeneratorRandomException
import pt.bravitra.app.R
import app.ui.drawing.dropShape as droplet
import app.designsystem.foundation.AppTheme

@Composable
fun PointDrop(
    pointDropState: PointDropState
) {
    val fillColor = getColorForPointTypeAndColorIndex(pointDropState.type, pointDropState.colorIndex)

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(1F),
        contentAlignment = Alignment.Center
    ) {
        // Fraction of the available space taken by the drop, between 0.25 and 0.5
        val scale = remember { Random.nextFloat() / 4F + 0.25F }
        // The distance is half to three quarters of the drop's size, maxWidth times scale; e.g.
        // maxWidth 100dp and scale 0.4 give 20dp plus up to 10dp. A change in scale or maxWidth
        // draws a new random distance.
        val offsetDistance = remember(scale, maxWidth) {
            maxWidth * scale / 2F + maxWidth * scale / 4F * Random.nextFloat()
        }

        // Left corners move to negative x and, below, upper corners move to negative y, since y
        // grows downward; both are recomputed only when offsetDistance changes.
        val offsetX = remember(offsetDistance) {
            if (pointDropState.position == PointDropState.DropCorner.UP_LEFT || pointDropState.position == PointDropState.DropCorner.DOWN_LEFT) {
                -offsetDistance
            } else {
                offsetDistance
            }
        }

        val offsetY = remember(offsetDistance) {
            if (pointDropState.position == PointDropState.DropCorner.UP_RIGHT || pointDropState.position == PointDropState.DropCorner.UP_LEFT) {
                -offsetDistance
            } else {
                offsetDistance
            }
        }

        // Angles step a quarter turn clockwise from DOWN_RIGHT through DOWN_LEFT and UP_LEFT to
        // UP_RIGHT; the when has no else, so every DropCorner must be listed.
        val rotationAngle = remember(pointDropState.position) {
            when(pointDropState.position) {
                PointDropState.DropCorner.UP_LEFT -> 180F
                PointDropState.DropCorner.UP_RIGHT -> 270F
                PointDropState.DropCorner.DOWN_RIGHT -> 0F
                PointDropState.DropCorner.DOWN_LEFT -> 90F
            }
        }

        if (pointDropState.type != PointDropState.DropType.FISH) {
            // Offset comes before rotate, and rotate before clip and background, so the droplet
            // outline, its fill and the icon all turn together about the moved box's centre.
            Box(
                modifier = Modifier
                    .fillMaxSize(scale)
                    .offset(
                        x = offsetX,
                        y = offsetY,
                    )
                    .rotate(rotationAngle)
                    .clip(droplet)
                    .background(fillColor),
            ) {
                Icon(
                    painter = painterResource(pointDropState.labelResId),
                    contentDescription = null,
                    tint = AppTheme.jalneVelColors.extraA.color,
                )
            }

        } else {
            PointFishDrop(
                pointDropState = pointDropState,
                size = scale,
                offsetX = offsetX,
                offsetY = offsetY,
                rotation = rotationAngle,
            )
        }
    }
}

/**
 * The when has no else, so every DropType needs a drawable here.
 */
internal val PointDropState.labelResId get() = when (type) {
    PointDropState.DropType.ONION -> R.drawable.ic_onion_drop
    PointDropState.DropType.CITRUS -> R.drawable.ic_lemon_drop
    PointDropState.DropType.LEAF -> R.drawable.ic_grass_drop
    PointDropState.DropType.FISH -> R.drawable.ic_fish_drop
}

@Composable
fun getColorForPointTypeAndColorIndex(type: PointDropState.DropType, index: Int): Color = when (type) {
    PointDropState.DropType.ONION -> when (index) {
        0,1,2,3 -> AppTheme.jalneVelColors.onionA.color
        else -> throw DropGeneratorRandomException()
    }
    PointDropState.DropType.CITRUS -> when (index) {
        0 -> AppTheme.jalneVelColors.citrusA.color
        1 -> AppTheme.jalneVelColors.citrusB.color
        2 -> AppTheme.jalneVelColors.citrusC.color
        3 -> AppTheme.jalneVelColors.citrusD.color
        else -> throw DropGeneratorRandomException()
    }
    PointDropState.DropType.LEAF -> when (index) {
        0 -> AppTheme.jalneVelColors.leafA.color
        1 -> AppTheme.jalneVelColors.leafB.color
        2 -> AppTheme.jalneVelColors.leafC.color
        3 -> AppTheme.jalneVelColors.leafD.color
        4 -> AppTheme.jalneVelColors.leafE.color
        5 -> AppTheme.jalneVelColors.leafF.color
        6 -> AppTheme.jalneVelColors.leafG.color
        else -> throw DropGeneratorRandomException()
    }
    PointDropState.DropType.FISH -> when (index) {
        0 -> AppTheme.jalneVelColors.fishA.color
        1 -> AppTheme.jalneVelColors.fishB.color
        2 -> AppTheme.jalneVelColors.fishC.color
        else -> throw DropGeneratorRandomException()
    }
}
