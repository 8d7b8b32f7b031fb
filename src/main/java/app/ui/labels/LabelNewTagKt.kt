/*
 * Renders a small uppercased label with the localized new-tag text, drawn on a shaped background
 * and padded by the shared label dimensions.
 */
package app.ui.labels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.designsystem.foundation.AppTheme
import app.di2.StringRes
import app.theme3.swapChannels
import app.ui.drawing.AppShapes as DrawingShapes
import dimens.AppDimens

@Composable
fun LabelNewTag(
    modifier: Modifier = Modifier
) {
    val text = stringResource(StringRes.NEW_TAG).uppercase()
    // Background and text colour both come from this one swapped set, color behind the label and
    // onColor for the letters, so the pair stays matched.
    val colorSet = AppTheme.colors.info.swapChannels()
    val labelStyle = AppTheme.typography.labelSmall

    Text(
        text = text,
        modifier = modifier
            .background(
                color = colorSet.color,
                shape = DrawingShapes.labelShape()
            )
            .padding(AppDimens.horizontalPadding, AppDimens.verticalPadding),
        color = colorSet.onColor,
        style = labelStyle
    )
}
