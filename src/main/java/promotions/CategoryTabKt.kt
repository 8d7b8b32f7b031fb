/*
 * Draws one selectable category tab: a fixed-height rounded pill that shows the category name in
 * upper case and calls the caller's onClick when tapped. Selection changes only the colours, the
 * background through modifyIf and the text colour. Selected and unselected tabs therefore keep the
 * same size.
 */
package promotions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.designsystem.foundation.AppTheme
import dimens.AppDimens
import app.ui.decoration.modifyIf

@Composable
internal fun CategoryTab(
    modifier: Modifier = Modifier,
    name: String,
    color: Color,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Pill-shaped tab; only the selected tab gets the category colour as background
    val tabModifier =
        modifier
            .padding(horizontal = AppDimens.tabSpacing)
            .height(AppDimens.itemHeight)
            .clip(RoundedCornerShape(100))
            .modifyIf(selected) { background(color) }
            .clickable(enabled = true, onClick = onClick)

    // The chain applies clip before background and clickable, so both the colour and the click
    // ripple stay inside the rounded shape; padding comes first, so the gap between tabs lies
    // outside the clickable area.
    Box(
        modifier = tabModifier,
        contentAlignment = Alignment.Center,
    ) {
        // Unselected tabs have no background, so their text uses the surface onExtraColor; the
        // selected tab uses primary onColor on the category colour.
        Text(
            text = name.uppercase(),
            color = if (selected) AppTheme.colors.primary.onColor else AppTheme.colors.surface.onExtraColor,
            modifier =
                Modifier
                    .padding(horizontal = AppDimens.contentPadding),
            style = AppTheme.typography.labelLarge,
        )
    }
}
