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
import app.theme3.ColorPalette
import switchmodel.SwitchButtonItemState
import app.designsystem.foundation.AppTheme

/**
 * Renders one pill-shaped option of a switch. Tapping it emits the option's event, whether or not
 * it is already selected.
 */
@Composable
fun SwitchButton(itemState: SwitchButtonItemState, onSwitchActon: (event: Any) -> Unit) {
    // Clip comes first so the fill and click ripple follow the rounded shape. Padding comes last,
    // so the padded area is still clickable.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(100))
            // Only the selected option gets a highlighted background
            .modifyIf(itemState.isSelected()) {
                background(ColorPalette.Selection.fill())
            }
            .clickable {
                onSwitchActon(itemState.event())
            }
            .padding(horizontal = AppDimens.itemHorizontalPadding(), vertical = AppDimens.itemVerticalPadding())
    ) {
        Text(
            text = itemState.label(),
            color = if (itemState.isSelected()) AppTheme.getJalneVelColors().tertiaryContainer().content() else AppTheme.getJalneVelColors().surface().content(),
            textAlign = TextAlign.Center,
            lineHeight = AppTheme.getTypography().labelLarge().lineHeight,
            style = AppTheme.getTypography().labelLarge(),
        )
    }
}
