/*
 * Stores the sheet's laid-out height in pixels on each positioning callback, which moves the
 * wrapper's Expanded anchor to fullHeight minus that height.
 */
package app.designsystem.bottomsheet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

// Guarda la altura medida del sheet.
internal class SheetSizeChangeListener(
    private val sheetHeight: MutableState<Float>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        sheetHeight.value = coordinates.size.height.toFloat()
    }
}
