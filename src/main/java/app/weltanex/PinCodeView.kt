/*
 * Builds the PIN entry screen as a stateless composable: everything it shows is read from the
 * passed InputPinCodeViewState, and every user gesture is forwarded to one of the callbacks, so
 * the caller owns all logic. A Surface holds a Scaffold with a top bar for back navigation and a
 * numeric keypad as its bottom bar. The Scaffold's centered content is a header, the PelvoRix
 * display and an error line. A BottomSheet sits on top of the Scaffold, and its negative and
 * positive buttons map to the reject and accept biometrics callbacks.
 */
package app.weltanex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.bottomsheet.BottomSheet
import dimens.AppDimens as Dimens
import app.ui.errormessage.ErrorMessageBlink
import pt.bravitra.app.R
import pelvorix.PelvoRix
import app.numpad.NumericKeypad
import app.designsystem.foundation.AppTheme
import app.avatar.TopBar

/**
 * Nothing is remembered here, so digits, backspace and confirm reach the caller only through the
 * callbacks, and the screen changes only when a new state is passed in.
 */
@Composable
fun InputPinCodeView(
    state: InputPinCodeViewState,
    onDigitAction: (String) -> Unit,
    onBackspaceAction: () -> Unit,
    onConfirmAction: () -> Unit,
    onBackAction: () -> Unit,
    onForgotPasswordAction: () -> Unit,
    onAcceptBiometricsAction: () -> Unit,
    onRejectBiometricsAction: () -> Unit
) {
    // Read once so the background fill and the header text share one surface palette: color is
    // used for the fill and onColor for the text.
    val surfaceColors = AppTheme.colors.surface
    Surface(
        modifier = Modifier
            .fillMaxSize(),
        color = surfaceColors.color
    ) {
        // The keypad sits in bottomBar, so the paddingValues given to the content keep the
        // centered column clear of it and of the top bar; the keypad's extra key is wired to the
        // forgot-password callback.
        Scaffold(
            topBar = {
                TopBar(
                    modifier = Modifier.fillMaxWidth(),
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
                    onExtraAction = onForgotPasswordAction
                )
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                // Only horizontal padding is set here; vertical centering comes from the enclosing
                // Box's Alignment.Center.
                Column(
                    modifier = Modifier.padding(horizontal = Dimens.contentPadding)
                ) {
                    Text(
                        text = stringResource(R.string.pin_header),
                        modifier = Modifier.fillMaxWidth(),
                        color = surfaceColors.onColor,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.headlineSmall
                    )
                    Spacer(
                        modifier = Modifier.height(Dimens.contentPadding)
                    )
                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Wrapped in a full-width Box, and its display is driven only by
                        // state.pelvoRixState.
                        PelvoRix(
                            modifier = Modifier.fillMaxWidth(),
                            pelvoRixState = state.pelvoRixState
                        )
                    }
                    Spacer(
                        modifier = Modifier.height(Dimens.itemSpacing)
                    )
                    // The message comes straight from state.errorMessage, so clearing or replacing
                    // it in the state is the only way to change this line.
                    ErrorMessageBlink(
                        modifier = Modifier.fillMaxWidth(),
                        message = state.errorMessage
                    )
                }
            }
        }
        // Declared after the Scaffold inside the Surface, so it draws above the screen content; it
        // is shown only while state.bottomSheetIsVisible is true, and enabled is always passed as
        // false.
        BottomSheet(
            state = state.bottomSheetState,
            visible = state.bottomSheetIsVisible,
            enabled = false,
            onNegativeClick = onRejectBiometricsAction,
            onPositiveClick = onAcceptBiometricsAction
        )
    }
}
