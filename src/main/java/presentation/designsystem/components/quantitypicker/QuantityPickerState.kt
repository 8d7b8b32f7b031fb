package presentation.designsystem.components.quantitypicker

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.shape.RoundedCorners

/** What QuantityPicker shows: the quantity and its unit, and which corners of its two buttons are rounded. */
data class QuantityPickerState(
    val quantity: Int = 0,
    val unit: String = "",
    val minusButtonCorners: RoundedCorners = RoundedCorners(),
    val plusButtonCorners: RoundedCorners = RoundedCorners(),
) {
    /** A button's width and height, and the picker's width when expanded (null: all the width it is given). */
    sealed class QuantityPickerSize(val width: Dp, val height: Dp, val expandedWidth: Dp?) {
        data object Small : QuantityPickerSize(32.dp, 32.dp, 112.dp)
        data object SmallMaxWidthWhenExpanded : QuantityPickerSize(32.dp, 32.dp, null)
        data object Medium : QuantityPickerSize(48.dp, 48.dp, null)
    }
}
