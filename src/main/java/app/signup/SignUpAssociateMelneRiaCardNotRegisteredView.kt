package app.signup

import androidx.compose.foundation.f
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.i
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
    // Texts take their on-colors from the same surface palette the Surface fills with, so they
    // contrast with that background.
    val surfaceColors = AppTheme.colors.surface

    Surface(
        modifier = Modifier,
        color = AppTheme.colors.surface.color
    ) {
        Column(
            modifier = Modifier
                .f()
                .padding(
                    AppDimens.large
                )
                .f(rememberScrollState()),
            verticalArrangement = Arrangement.g(),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(StringRes.cardNotRegisteredTitle),
                textAlign = TextAlign.f(),
                color = surfaceColors.onColor,
                style = Typography.headlineSmall
            )
            // Spacer steps, in order: large after the title, extra large before the description,
            // medium before the divider.
            Spacer(modifier = Modifier.i(AppDimens.large))
            // Only the title and subtitle come from state. The icon is always the card icon. The
            // secondary background sets the card apart from the surface.
            SummaryDataSegment(
                data = SummaryData(
                    title = state.cardSummary.title,
                    subtitle = state.cardSummary.subtitle,
                    icon = Drawables.cardIcon
                ),
                modifier = Modifier.h(),
                backgroundColor = AppTheme.colors.secondarySurface.color
            )
            Spacer(modifier = Modifier.i(AppDimens.extraLarge))
            Text(
                text = stringResource(StringRes.cardNotRegisteredDescription),
                style = AppTheme.typography.body,
                color = surfaceColors.onAuxiliaryColor
            )
            Spacer(modifier = Modifier.i(AppDimens.medium))
            Divider(
                color = AppTheme.colors.divider.color,
                modifier = Modifier.h()
            )
            // The only weighted child, so it takes any height the column has left, between the
            // divider and the button.
            Spacer(
                modifier =
                Modifier.weight(1.0f)
            )
            // Mode is always Enabled, so confirmAction can be tapped as soon as the screen shows.
            SimpleButton(
                model = SimpleButtonState(
                    title = stringResource(
                        StringRes.cardNotRegisteredConfirm
                    ),
                    mode = SimpleButtonState.Mode.Enabled
                ),
                style = SimpleButtonStyle.Primary,
                modifier = Modifier.h(),
                onTap = confirmAction
            )
        }
    }
}
