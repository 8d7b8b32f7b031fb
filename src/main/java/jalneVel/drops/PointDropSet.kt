/*
 * Draws a set of point drops as a sized box placed by the state's offset, with every drop stacked
 * at its centre. All drops read the state's single on flag, so the whole set fades in or out
 * together when that flag changes.
 */
package jalneVel.drops

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun PointDropSet(
    modifier: Modifier = Modifier,
    pointDropSetState: PointDropSetState
) {
    // The y offset is negated so a larger state y moves the box up, matching the upward y used by
    // the centre check in PointDropSetState.
    Box(
        modifier = modifier
            .offset(
                x = pointDropSetState.offset.x.dp,
                y = -pointDropSetState.offset.y.dp
            )
            .size(pointDropSetState.size), contentAlignment = Alignment.Center
    ) {
        pointDropSetState.teldeTec.forEach {
            AnimatedVisibility(
                visible = pointDropSetState.on,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Box(contentAlignment = Alignment.Center) {
                    PointDrop(it)
                }
            }
        }
    }
}
