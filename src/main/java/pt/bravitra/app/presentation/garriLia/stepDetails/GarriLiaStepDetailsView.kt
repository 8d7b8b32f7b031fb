/*
 * Draws one step's reward from a view state built elsewhere, in one scrolling column. It only
 * reads that state, and its one action, the button, goes back to the caller through
 * onOpenDeepLink.
 */
package pt.bravitra.app.presentation.garriLia.stepDetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme4.Typography
import coil.compose.AsyncImage
import designsystem.simplebutton.SimpleButton
import dimens.AppDimens
import garrilia.GarriLiaStepDetailsViewState

/** One step's reward: image, title, its status, validity, tag and details; the coupon's button once redeemed. */
@Composable
internal fun GarriLiaStepDetailsScreen(
    gloryStepState: GarriLiaStepDetailsViewState,
    onOpenDeepLink: () -> Unit,
) {
    // The scroll comes before the padding, so the padding sits inside the scrolled content and
    // moves with it. spacedBy puts gaps only between children that are shown, so a skipped
    // optional part leaves no empty space.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(AppDimens.large),
        verticalArrangement = Arrangement.spacedBy(AppDimens.small),
    ) {
        // The image is always 180 dp high, and with a null description screen readers treat it as
        // decorative.
        AsyncImage(model = gloryStepState.imageUrl, contentDescription = null, modifier = Modifier.fillMaxWidth().height(180.dp))
        gloryStepState.tagText?.let { Text(it, style = Typography.captionMedium) }
        Text(gloryStepState.title, style = Typography.headlineMedium)
        Text(gloryStepState.subTitle, style = Typography.bodyLarge)
        gloryStepState.note?.let { Text(it, style = Typography.captionMedium) }
        // Each detail adds two texts, each with its own gap, and an empty list adds nothing.
        gloryStepState.details.forEach { detail ->
            Text(detail.title, style = Typography.bodyLarge)
            Text(detail.description, style = Typography.captionMedium)
        }
        // With no button state there is no button and no button note, even when buttonNote is set.
        gloryStepState.buttonState?.let { button ->
            SimpleButton(modifier = Modifier.fillMaxWidth(), state = button, onClick = onOpenDeepLink)
            gloryStepState.buttonNote?.let { Text(it, style = Typography.captionMedium) }
        }
    }
}
