/*
 * Shows a loyalty intro screen as a Material Scaffold: a top bar with a title and back button, and
 * a bottom bar stacking two full-width buttons. It holds no state, and every tap goes straight to
 * one of the three callbacks.
 */
package app.loyalty.createintro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.avatar.TopBar
import app.di2.StringRes
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import dimens.AppDimens

@Composable
fun LoyaltyIntroCreateNationalView(
    backAction: () -> Unit,
    mainAction: () -> Unit,
    secondaryAction: () -> Unit,
) {
    // The content slot is empty, so the body stays blank and only the top and bottom bars show
    // anything.
    Scaffold(
        topBar = {
            TopBar(
                title = stringResource(StringRes.loyalty_intro_title),
                onBackClick = backAction,
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppDimens.screenPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Primary-styled button wired to mainAction, placed first so it sits above the
                // secondary one.
                SimpleButton(
                    modifier = Modifier.fillMaxWidth(),
                    state = SimpleButtonState(title = stringResource(StringRes.loyalty_intro_main_button)),
                    style = SimpleButtonStyle.Primary,
                    onClick = mainAction,
                )
                // Reuses the screen padding value as the vertical gap, so the space between
                // buttons matches the bar's outer padding.
                Spacer(modifier = Modifier.height(AppDimens.screenPadding()))
                // Tertiary style marks this as the lesser choice, and it calls secondaryAction.
                SimpleButton(
                    modifier = Modifier.fillMaxWidth(),
                    state = SimpleButtonState(title = stringResource(StringRes.loyalty_intro_secondary_button)),
                    style = SimpleButtonStyle.Tertiary,
                    onClick = secondaryAction,
                )
            }
        },
        content = {
        },
    )
}
