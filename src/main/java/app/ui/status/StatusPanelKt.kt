/*
 * Renders a status message from a StatusPanelState: its image, title and subtitle are stacked
 * vertically and centred both ways in the space the parent gives.
 */
package app.ui.status

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.ui.statuspanel.StatusPanelState

@Composable
fun StatusPanel(state: StatusPanelState) {
    // fillMaxSize with Center arrangement and CenterHorizontally alignment puts the whole group in
    // the middle of the available area instead of at the top-left.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title doubles as the image's content description, so accessibility services announce
        // the title for the picture as well as for the text below it.
        Image(
            painter = painterResource(state.image),
            contentDescription = state.title,
            modifier = Modifier.size(AppDimens.iconSize)
        )
        Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
        Text(
            text = state.title,
            style = AppTheme.typography.headlineSmall,
            color = AppTheme.colors.surface.onColor
        )
        Spacer(modifier = Modifier.height(AppDimens.spacingLarge))
        Text(
            text = state.subTitle,
            style = AppTheme.typography.bodyLarge,
            color = AppTheme.colors.surface.onColor
        )
    }
}
