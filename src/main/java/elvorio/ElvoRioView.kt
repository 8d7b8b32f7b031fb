/*
 * Draws a code-entry screen that holds no state of its own: every visible value is read from
 * ElvoRioViewState, and every tap is handed to a lambda the caller supplies. A Surface paints the
 * theme's surface color across the whole screen. Inside it, a Scaffold puts the TopBar at the top
 * and the NumericKeypad at the bottom. The space between them holds a centered column with the
 * title, the SMS code countdown and an error message.
 */
package elvorio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.avatar.TopBar
import app.designsystem.foundation.AppTheme
import dimens.AppDimens
import app.ui.errormessage.ErrorMessageBlink
import app.numpad.NumericKeypad
import smscode.SmsCodeCountdown
import androidx.compose.material3.Text
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface

/**
 * The caller handles all input. Digit, backspace and confirm taps from the keypad go straight to
 * the matching lambdas, and onToolbarAction is passed to the top bar unchanged, null included.
 */
@Composable
internal fun ElvoRioView(
    state: ElvoRioViewState,
    onDigitAction: (String) -> Unit,
    onBackspaceAction: () -> Unit,
    onToolbarAction: (() -> Unit)?,
    onConfirmAction: () -> Unit,
    onBackAction: () -> Unit,
) {
    // One color pair serves two roles: color fills the background and onColor tints the title, so
    // both come from the same theme entry.
    val colors = AppTheme.colors.surface
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colors.color
    ) {
        // The content lambda applies the Scaffold's paddingValues, so the centered column sits
        // between the top bar and the keypad rather than under them.
        Scaffold(
            topBar = {
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    TopBar(
                        modifier = Modifier.fillMaxWidth(),
                        stateValue = state.toolbarTextAction,
                        isEnabled = state.isToolbarActionEnabled,
                        onBackClick = onBackAction,
                        onContentClick = onToolbarAction,
                    )
                }
            },
            bottomBar = {
                NumericKeypad(
                    modifier = Modifier
                        .fillMaxWidth(),
                    themeColor = AppTheme.colors.primary,
                    state = state.numericKeypadState,
                    onDigitAction = onDigitAction,
                    onBackspaceAction = onBackspaceAction,
                    onConfirmAction = onConfirmAction
                )
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = AppDimens.contentSpacing)
                ) {
                    Text(
                        text = state.title,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        color = colors.onColor,
                        style = AppTheme.typography.headlineSmall
                    )
                    Spacer(modifier = Modifier.height(AppDimens.contentSpacing))

                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The full-width Box centers the countdown horizontally, whatever its own
                        // width.
                        SmsCodeCountdown(state = state.inputBoxSmsCodeState)
                    }
                    // The gap before the error message uses itemSpacing, a different dimension
                    // from the contentSpacing gap under the title.
                    Spacer(modifier = Modifier.size(AppDimens.itemSpacing))

                    ErrorMessageBlink(
                        modifier = Modifier.fillMaxWidth(),
                        message = state.errorMessage
                    )
                }
            }
        }
    }
}
