/*
 * Lays out the loyalty introduction screen as a Scaffold with a titled top bar, a full-width
 * primary button at the bottom and the body from LoyaltyIntroComposables. The caller supplies both
 * actions: a back tap calls backAction and the button calls mainAction.
 */
package loyalty2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.avatar.TopBar
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle

import dimens.AppDimens as Dimens

import pt.bravitra.app.R


@Composable
fun LoyaltyIntroCreateInternationalView(
    backAction: () -> Unit,
    mainAction: () -> Unit
) {
    Scaffold(
        topBar = {
            TopBar(
                title = stringResource(R.string.loyalty_intro_toolbar_title),
                onBackClick = backAction
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.screenPadding)
            ) {
                // The padding sits on the wrapping Column, so the button fills the width inside
                // the screen margin on every side.
                SimpleButton(
                    modifier = Modifier.fillMaxWidth(),
                    state = SimpleButtonState(title = stringResource(R.string.loyalty_intro_button)),
                    style = SimpleButtonStyle.Primary,
                    onClick = mainAction
                )
            }
        },
        content = LoyaltyIntroComposables.contentLambda
    )
}
