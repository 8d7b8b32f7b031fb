/*
 * Draws one pill-shaped option of a switch control, with centred label text. When the item is
 * selected, it gets a primary-colour fill and contrasting text. Tapping it passes the item's id to
 * the caller's callback.
 */
package switchbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import dimens.AppDimens
import app.ui.decoration.modifyIf
import switchmodel.SwitchButtonItemState
import app.designsystem.foundation.AppTheme

@Composable
fun SwitchButton(itemState: SwitchButtonItemState, onSwitchActon: (event: Any) -> Unit) {
    // Read in composable scope and captured by the modifyIf lambda below.
    val selectedColor = AppTheme.colors.primary.color
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(100))
            // Only the selected option gets a highlighted background
            .modifyIf(itemState.isSelected) {
                background(selectedColor)
            }
            .clickable {
                // The callback receives only the id, typed as Any, not the whole item state.
                onSwitchActon(itemState.id)
            }
            .padding(horizontal = AppDimens.itemHorizontalPadding(), vertical = AppDimens.itemVerticalPadding())
    ) {
        Text(
            text = itemState.text,
            color = if (itemState.isSelected) AppTheme.colors.primary.onColor else AppTheme.colors.surface.onColor,
            textAlign = TextAlign.Center,
            lineHeight = AppTheme.typography.labelLarge.lineHeight,
            style = AppTheme.typography.labelLarge,
        )
    }
}
