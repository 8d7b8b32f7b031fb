/*
 * Draws one preference as a full-width clickable row: a weighted text column with the title, the
 * description and, when the item asks for it, an alert tag, then a switch at the end. The switch
 * only mirrors item.isEnabled. A click on the row and a change of the switch both call the same
 * onClick, so the switch moves only when the caller recomposes with an updated item.
 */
package app.designsystem.preference

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.designsystem.feedbacktag.FeedbackTag
import app.designsystem.feedbacktag.FeedbackTagStyle
import app.designsystem.foundation.AppTheme
import dimens.AppDimens
import pt.bravitra.app.R

/**
 * A preference's title, description and switch; a click on the row or the switch reports [onClick],
 * and the caller decides the new value.
 */
@Composable
fun PreferenceItemRow(item: PreferenceItem, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppDimens.horizontalPadding, vertical = AppDimens.verticalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the texts all the width the switch leaves over, so a long description
        // wraps instead of pushing the switch off the row.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(AppDimens.spacingXs)) {
            Text(text = item.title, color = AppTheme.colors.surface.onColor, style = AppTheme.typography.labelLarge)
            Text(text = item.description, color = AppTheme.colors.surface.onColor, style = AppTheme.typography.bodyLarge)
            if (item.showNonVerifiedLabel) {
                FeedbackTag(text = stringResource(R.string.preference_non_verified), style = FeedbackTagStyle.Alert)
            }
        }
        Switch(
            checked = item.isEnabled,
            onCheckedChange = { onClick() },
            colors = SwitchDefaults.colors(
                checkedThumbColor = AppTheme.colors.primary.color,
                uncheckedThumbColor = AppTheme.colors.surface.color,
            ),
        )
    }
}
