/*
 * Draws a group of switch buttons as one rounded pill: a Row clipped to a fully rounded shape,
 * filled with the theme's surfaceContainer colour and padded by spacingXS, spreads the state's
 * buttons evenly, and each button's id is turned into a string before it reaches onClick.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.designsystem.foundation.AppTheme
import app.ui.switchtabs.SwitchTabButtonsGroupState
import dimens.AppDimens
import switchbutton.SwitchButton

/** The options of a switch side by side in one pill; a tap reports the option's id as text. */
@Composable
fun SwitchTabButtons(
    modifier: Modifier = Modifier,
    state: SwitchTabButtonsGroupState,
    onClick: (groupId: String) -> Unit,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(100))
            .background(AppTheme.colors.surfaceContainer.color)
            .padding(AppDimens.spacingXS),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Buttons appear in the order of state.buttons; an empty list leaves only the padded pill.
        state.buttons.forEach { button ->
            SwitchButton(button) { id -> onClick(id.toString()) }
        }
    }
}
