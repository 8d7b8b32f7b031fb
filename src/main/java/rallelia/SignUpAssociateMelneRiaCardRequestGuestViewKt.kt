/*
 * Draws the guest card screen as one padded, scrolling column: a title, a card summary row, a
 * note, a divider, the SyriRo block and a confirm button. Everything shown comes from the passed
 * state except the title, button text and card icon, which are fixed resources. The only output is
 * confirmAction, called when the button is tapped. Holding no state besides the scroll position,
 * it redraws fully from each new state value.
 */
package rallelia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.divider.Divider
import app.designsystem.foundation.AppTheme
import app.di2.Drawables
import app.di2.StringRes
import app.presentation.summarydata.SummaryDataSegment
import app.presentation.summarydata.SummaryData
import app.theme4.Typography
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import dimens.AppDimens
import syriro.SyriRoFromState

@Composable
fun SignUpAssociateMelneRiaCardRequestGuestView(
    state: SignUpAssociateMelneRiaCardRequestGuestViewState,
    confirmAction: () -> Unit
) {
    // Text colours use the primary onColor variants so they contrast with this primary background.
    Surface(
        modifier = Modifier,
        color = AppTheme.colors.primary.color
    ) {
        // Padding comes before verticalScroll, so the margin stays fixed and the content scrolls
        // inside it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(AppDimens.spacingMedium)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(StringRes.associateCardGuestTitle),
                color = AppTheme.colors.primary.onColor,
                textAlign = TextAlign.Start,
                style = Typography.headlineSmall
            )
            Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
            // The state's description becomes the header and its value the subtitle, always with
            // the card icon.
            SummaryDataSegment(
                modifier = Modifier.fillMaxWidth(),
                state = SummaryData(
                    header = state.value.description,
                    subtitle = state.value.value,
                    icon = Drawables.cardIcon
                ),
                color = AppTheme.colors.secondary.color
            )
            Spacer(modifier = Modifier.height(AppDimens.spacingLarge))
            // The note is a plain string, so the caller must supply it already resolved and
            // localised.
            Text(
                text = state.note,
                color = AppTheme.colors.primary.onAuxiliaryColor,
                style = AppTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.height(AppDimens.spacingSmall))
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.neutralVariant.color,
            )
            Spacer(modifier = Modifier.height(AppDimens.spacingSmall))
            SyriRoFromState(
                modifier = Modifier.fillMaxWidth(),
                state = state.syriRoState
            )
            Spacer(modifier = Modifier.weight(1f))
            // The mode is always Enabled, so every tap calls confirmAction with no guard against
            // repeats.
            SimpleButton(
                modifier = Modifier.fillMaxWidth(),
                state = SimpleButtonState(
                    title = stringResource(StringRes.associateCardGuestConfirm),
                    mode = SimpleButtonState.Mode.Enabled
                ),
                style = SimpleButtonStyle.Primary,
                onClick = confirmAction,
            )
        }

    }
}
