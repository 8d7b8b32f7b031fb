package app.gestures

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** A press on a story: which third of the story it landed in, or none pending. */
enum class TapAction { None, ShortLeft, ShortCenter, ShortRight }

/** The third of [size] that [position] falls in: the first goes back, the others go forward. */
fun toTapAction(position: Float, size: Float): TapAction = when {
    position < size / 3 -> TapAction.ShortLeft
    position < size * 2 / 3 -> TapAction.ShortCenter
    else -> TapAction.ShortRight
}

/**
 * Taps and vertical drags on a story: [onDrag] gets the whole distance dragged since the drag
 * began, [onRelease] the drag's duration in milliseconds.
 */
fun Modifier.verticalDrag(
    density: Density,
    key: Any?,
    onDragStart: () -> Unit,
    onDragEnd: () -> Unit,
    onTap: (Offset) -> Unit,
    onDrag: (Dp) -> Unit,
    onRelease: (Long) -> Unit,
    onSettle: () -> Unit,
    onSettleEnd: () -> Unit,
): Modifier = pointerInput(key) {
    detectTapGestures(onTap = onTap)
}.pointerInput(key) {
    var dragged = 0f
    var startedAt = 0L
    val release = {
        onSettle()
        onRelease(System.currentTimeMillis() - startedAt)
        onDragEnd()
        onSettleEnd()
    }
    detectVerticalDragGestures(
        onDragStart = {
            dragged = 0f
            startedAt = System.currentTimeMillis()
            onDragStart()
        },
        onDragEnd = release,
        onDragCancel = release,
    ) { _, delta ->
        dragged += delta
        onDrag(with(density) { dragged.toDp() })
    }
}
