/*
 * Renders a scrolling screen telling the user a card is not registered. It stacks a title, a
 * summary row built from state.summaryData, a description and a divider. A single always-enabled
 * button at the end reports the tap through confirmAction. The state is only read, and
 * confirmAction is the only way this screen reports anything back.
 */
package app.signup

import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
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
import app.presentation.summarydata.SummaryData
import app.presentation.summarydata.SummaryDataSegment
import app.theme4.Typography
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import dimens.AppDimens

@Composable
fun SignUpAssociateMelneRiaCardNotRegisteredView(
    state: SignUpAssociateMelneRiaCardNotRegisteredState,
    confirmAction: () -> Unit
) {
    // The surface colour set is read once, so the title and description text colours come from the
    // same scheme as the background.
    val surfaceColors = AppTheme.colors.surface

    Surface(
        modifier = Modifier,
        color = AppTheme.colors.surface.color
    ) {
        // Padding is applied before verticalScroll, so the large inset stays fixed around the
        // scrolling content rather than scrolling with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    AppDimens.large
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title uses the standalone Typography.headlineSmall, while the description below
            // takes its style from AppTheme.typography.
            Text(
                text = stringResource(StringRes.cardNotRegisteredTitle),
                textAlign = TextAlign.Start,
                color = surfaceColors.onColor,
                style = Typography.headlineSmall
            )
            Spacer(modifier = Modifier.height(AppDimens.large))
            // Only the title and subtitle come from state; the icon is always the card drawable,
            // whatever the caller's summary data holds.
            SummaryDataSegment(
                state = SummaryData(
                    title = state.summaryData.title,
                    subtitle = state.summaryData.subtitle,
                    icon = Drawables.cardIcon
                ),
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(AppDimens.extraLarge))
            // No textAlign is given here, so the description uses the Text default, unlike the
            // title's explicit TextAlign.Start.
            Text(
                text = stringResource(StringRes.cardNotRegisteredDescription),
                style = AppTheme.typography.bodyLarge,
                color = surfaceColors.onAuxiliaryColor
            )
            Spacer(modifier = Modifier.height(AppDimens.medium))
            Divider(
                color = AppTheme.colors.neutralVariant.color,
                modifier = Modifier.fillMaxWidth()
            )
            // The weighted spacer claims whatever height the column has left over after its other
            // children, placing the button after that gap.
            Spacer(
                modifier =
                Modifier.weight(1.0f)
            )
            // The mode is fixed to Enabled, so the button never shows a loading or disabled state,
            // whatever the state holds.
            SimpleButton(
                state = SimpleButtonState(
                    title = stringResource(
                        StringRes.cardNotRegisteredConfirm
                    ),
                    mode = SimpleButtonState.Mode.Enabled
                ),
                style = SimpleButtonStyle.Primary,
                modifier = Modifier.fillMaxWidth(),
                onClick = confirmAction
            )
        }
    }
}
