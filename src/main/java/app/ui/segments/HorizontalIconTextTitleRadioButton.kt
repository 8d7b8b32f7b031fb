/*
 * Draws one selectable list row with an optional icon, optional auxiliary text, a main label that
 * fills the remaining width, and a radio button, all over a background that changes with
 * selection. Content comes from a HorizontalIconTextTitleRadioButtonState. The row and the radio
 * button both call onButtonClicked and never change selection themselves, so the caller keeps the
 * selection state and passes it back through selected.
 */
package app.ui.segments

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.foundation.AppTheme
import dimens.AppDimens

@Composable
fun HorizontalIconTextTitleRadioButton(
    modifier: Modifier = Modifier,
    state: HorizontalIconTextTitleRadioButtonState,
    selected: Boolean,
    onButtonClicked: () -> Unit
) {
    // One color scheme drives background and both text colors
    val colors = if (selected) {
        // The chosen scheme supplies color for the background, onColor for the main text and
        // onExtraColor for the auxiliary text.
        AppTheme.colors.surfaceHighlight
    } else {
        AppTheme.colors.surfaceContainer
    }

    // Background and clickable come before padding, so the start padding area is also tinted and
    // reacts to taps.
    Row(
        modifier = modifier
            .background(color = colors.color)
            .clickable(onClick = onButtonClicked)
            .padding(
                start = AppDimens.listItemPadding()
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When icon is null, neither the image nor its spacer is drawn, and the text starts right
        // after the start padding. The image has no content description.
        state.icon?.let { icon ->
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .size(AppDimens.iconSize())
                    .align(Alignment.CenterVertically)
            )

            Spacer(modifier = Modifier.width(AppDimens.iconSpacing()))
        }

        // The minimum width gives short auxiliary values a common starting width, so main labels
        // line up when those values differ only a little in length.
        state.auxText?.let { auxText ->
            Text(
                text = auxText,
                modifier = Modifier.defaultMinSize(minWidth = AppDimens.auxTextMinWidth()),
                color = colors.onExtraColor,
                textAlign = TextAlign.Start,
                style = AppTheme.typography.bodyLarge
            )
        }

        // Weight 1f takes all width left over and pushes the radio button to the end. The vertical
        // padding here sets the row's height.
        Text(
            text = state.mainText,
            modifier = Modifier
                .weight(weight = 1f)
                .padding(vertical = AppDimens.listItemPadding()),
            color = colors.onColor,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.bodyLarge
        )

        RadioButton(
            selected = selected,
            onClick = onButtonClicked,
            colors = RadioButtonDefaults.colors(
                selectedColor = AppTheme.colors.primary.color,
                unselectedColor = AppTheme.colors.neutral.color
            )
        )

        // Keeps a fixed gap between the radio button and the row's end edge.
        Spacer(modifier = Modifier.size(AppDimens.endSpacing()))
    }
}
