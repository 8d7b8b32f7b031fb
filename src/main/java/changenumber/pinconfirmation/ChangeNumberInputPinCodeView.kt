/*
 * Lays out the pin-code entry screen for changing the number. A top bar carries the back action, a
 * numeric keypad fills the bottom bar, and a centered column shows a description, the masked pin
 * display and an error message. All content comes from ChangeNumberInputPinCodeViewState. Every
 * user action goes straight out through the callbacks, so the composable keeps no state of its
 * own.
 */
package changenumber.pinconfirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import pt.bravitra.app.R
import app.avatar.TopBar
import app.common.ActionCallback
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.numpad.NumericKeypad
import app.ui.errormessage.ErrorMessageBlink
import pelvorix.PelvoRix

@Composable
fun ChangeNumberInputPinCodeView(
    state: ChangeNumberInputPinCodeViewState,
    onDigitAction: (String) -> Unit,
    onBackspaceAction: ActionCallback,
    onConfirmAction: ActionCallback,
    onBackAction: ActionCallback,
) {
    // The description text below uses the onColor of the surface colors, not a text color of its
    // own.
    val topBarColors = AppTheme.colors.surface

    // The keypad sits in the bottomBar slot, so the paddingValues passed to the content keep the
    // column clear of both the top bar and the keypad.
    Scaffold(
        topBar = {
            TopBar(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.change_number_pin_code_title),
                onBackClick = onBackAction,
            )
        },
        bottomBar = {
            NumericKeypad(
                modifier = Modifier.fillMaxWidth(),
                themeColor = AppTheme.colors.primary,
                state = state.numericKeypadState,
                onDigitAction = onDigitAction,
                onBackspaceAction = onBackspaceAction,
                onConfirmAction = onConfirmAction,
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = AppDimens.mediumSpacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.size(AppDimens.largeSpacing))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.change_number_pin_code_description),
                color = topBarColors.onColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleMedium,
            )

            Spacer(Modifier.height(AppDimens.mediumSpacing))

            // The Box centers the masked pin row; PelvoRix is drawn only from state.pelvoRixState,
            // which carries how many of the six positions are filled.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                PelvoRix(
                    modifier = Modifier.fillMaxWidth(),
                    pelvoRixState = state.pelvoRixState,
                )
            }

            Spacer(Modifier.size(AppDimens.smallSpacing))

            // Receives state.errorMessage, which is null until a sign-in attempt fails and is
            // reset to null when the next attempt starts.
            ErrorMessageBlink(
                modifier = Modifier.fillMaxWidth(),
                message = state.errorMessage,
            )
        }
    }
}
