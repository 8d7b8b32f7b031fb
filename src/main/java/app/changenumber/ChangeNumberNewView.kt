/*
 * Renders the screen for entering a new phone number as a stateless composable: everything it
 * shows comes from the passed ChangeNumberNewNumberViewState, and each user action is forwarded
 * through a callback. A Scaffold places a back-enabled top bar above the content, with a numeric
 * keypad at the bottom. The content column holds a description, the country-code and number input
 * box, and an error line. The caller owns the state and must supply a new state object after
 * handling digit, backspace, confirm or country-code events.
 */
package app.changenumber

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
import pt.bravitra.app.R
import app.numpad.NumericKeypad
import dimens.AppDimens
import app.ui.errormessage.ErrorMessageBlink
import app.ui.inputbox.InputBoxForPhoneNumberWithCountryCode
import app.designsystem.foundation.AppTheme
import app.avatar.TopBar

@Composable
fun ChangeNumberNewView(
    state: ChangeNumberNewNumberViewState,
    onDigitAction: (String) -> Unit,
    onBackspaceAction: () -> Unit,
    onConfirmAction: () -> Unit,
    onBackAction: () -> Unit,
    onCountryCodeAction: () -> Unit,
) {
    // The surface colour pair is read once, so the background and the description text use its
    // matching color and onColor values.
    val color = AppTheme.colors.surface
    Surface(modifier = Modifier.fillMaxSize(), color = color.color) {
        // The bottom bar passes the keypad state and then the digit, backspace and confirm
        // callbacks by position, so their order must match the parameters of NumericKeypad.
        Scaffold(
            topBar =
                {
                    TopBar(
                        modifier = Modifier.fillMaxWidth(),
                        title = stringResource(id = R.string.change_number_title),
                        onBackClick = onBackAction,
                    )
                },
            bottomBar =
                {
                    val keypadColorScheme = AppTheme.colors.primary
                    NumericKeypad(
                        Modifier.fillMaxWidth(),
                        keypadColorScheme,
                        state.numericKeypadState,
                        onDigitAction,
                        onBackspaceAction,
                        onConfirmAction,
                    )
                },
            content = { scaffoldPadding ->
                Column(
                    Modifier
                        .padding(scaffoldPadding)
                        .padding(horizontal = AppDimens.spacingMedium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(modifier = Modifier.height(AppDimens.spacingLarge))
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.change_number_new_number_description),
                        style = AppTheme.typography.bodyLarge,
                        color = color.onColor,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
                    // This uses the same surface theme colour as the background. Tapping the
                    // country code calls onCountryCodeAction, which leaves country selection to
                    // the caller.
                    InputBoxForPhoneNumberWithCountryCode(
                        modifier = Modifier.fillMaxWidth(),
                        state = state.inputBoxForPhoneNumberWithCountryCodeState,
                        themeColor = AppTheme.colors.surface,
                        onCountryCodeAction = onCountryCodeAction,
                    )
                    Spacer(modifier = Modifier.size(AppDimens.spacingSmall))
                    // This sits last in the column, under a small spacer, so any error appears
                    // directly beneath the number input. Its message is taken from state as is.
                    ErrorMessageBlink(
                        modifier = Modifier.fillMaxWidth(),
                        message = state.errorMessage,
                    )
                }
            },
        )
    }
}
