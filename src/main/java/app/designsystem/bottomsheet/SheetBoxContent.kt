/*
 * Wraps the handle and the caller's content in a Material Surface that carries the wrapper's
 * shape, colour, elevation and swipe modifier, and reports the laid-out height back to the
 * wrapper.
 */
package app.designsystem.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp

// Contenedor principal del sheet: registra su altura para el anclaje expandido.
internal class SheetBoxContent(
    private val modifier: Modifier,
    private val peekHeight: Dp,
    private val sheetHeight: MutableState<Float>,
    private val shape: Shape,
    private val color: Color,
    private val elevation: Dp,
    private val showIndicator: Boolean,
    private val content: @Composable ColumnScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        // heightIn keeps the sheet at least peekHeight tall, so a collapsed peek always shows
        // surface. The size listener comes after it, so the height it reports includes that
        // minimum.
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(min = peekHeight)
                .onGloballyPositioned(SheetSizeChangeListener(sheetHeight)),
            shape = shape,
            color = color,
            elevation = elevation,
        ) {
            SheetBodyContent(showIndicator, content)()
        }
    }
}
