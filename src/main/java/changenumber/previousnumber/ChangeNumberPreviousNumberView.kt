/*
 * Draws the screen for entering a previous phone number. A themed surface holds a scaffold with
 * the title and back action in its top bar and a numeric keypad in its bottom bar. Between them
 * sit a header, a phone input box with country code and an error line. The screen keeps no state
 * of its own: everything shown comes from the passed ChangeNumberPreviousNumberViewState, and
 * every user action goes back through one of the callbacks. The caller decides how digits,
 * backspace, confirm, back and country-code taps change that state.
 */
package changenumber.previousnumber

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.avatar.TopBar
import app.designsystem.foundation.AppTheme
import dimens.AppDimens
import app.numpad.NumericKeypad
import app.ui.errormessage.ErrorMessageBlink
import app.ui.inputbox.InputBoxForPhoneNumberWithCountryCode
import pt.bravitra.app.R

/**
 * Keypad digit presses arrive as strings through onDigitAction. Whether more digits can be typed,
 * whether deletion is allowed and the confirm mode are all read from state.numericKeypadState.
 */
@Composable
fun ChangeNumberPreviousNumberView(
    state: ChangeNumberPreviousNumberViewState,
    onDigitAction: (String) -> Unit,
    onBackspaceAction: () -> Unit,
    onConfirmAction: () -> Unit,
    onBackAction: () -> Unit,
    onCountryCodeAction: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.surface.color
    ) {
        Scaffold(
            topBar = {
                TopBar(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.change_number_title),
                    onBackClick = onBackAction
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
            }
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(horizontal = AppDimens.screenPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This is the top gap before the header. The scaffold's inner padding, applied
                // before the horizontal screen padding, keeps this column clear of both the top
                // bar and the keypad.
                Spacer(modifier = Modifier.height(AppDimens.spacingXLarge))
                Text(
                    text = stringResource(R.string.previous_number_header),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.surface.onColor,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.headlineSmall,
                )
                Spacer(modifier = Modifier.height(AppDimens.screenPadding))
                InputBoxForPhoneNumberWithCountryCode(
                    modifier = Modifier.fillMaxWidth(),
                    state = state.inputBoxForPhoneNumberWithCountryCodeState,
                    themeColor = AppTheme.colors.surface,
                    onCountryCodeAction = onCountryCodeAction,
                )
                Spacer(modifier = Modifier.size(AppDimens.spacingLarge))
                // This shows state.errorMessage. The view model sets it to null before each
                // confirm attempt and to the failure text when an attempt fails.
                ErrorMessageBlink(
                    modifier = Modifier.fillMaxWidth(),
                    message = state.errorMessage,
                )
            }
        }
    }
}
