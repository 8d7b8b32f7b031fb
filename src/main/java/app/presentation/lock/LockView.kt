/*
 * Lays out the PIN lock screen as stateless UI: everything it shows comes from LockViewState, and
 * every user input goes out through callback lambdas, so the caller owns all state changes. A
 * Scaffold puts the numeric keypad in its bottom bar and centers the logo, title, masked code
 * display and error message in the space left above it. The biometrics bottom sheet sits beside
 * the Scaffold inside the Surface, so it draws above both.
 */
package app.presentation.lock

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.bottomsheet.BottomSheet
import app.designsystem.foundation.AppTheme
import dimens.AppDimens as Dimens
import app.numpad.NumericKeypad
import pelvorix.PelvoRix
import app.di2.Drawables
import app.di2.StringRes
import app.designsystem.bottomsheet.DraggableHolder
import app.ui.errormessage.ErrorMessageBlink

/**
 * The keypad's extra key maps to forgot-password, and the bottom sheet's negative and positive
 * buttons map to rejecting and accepting biometrics.
 */
@Composable
fun LockView(
    state: LockViewState,
    onDigitAction: (String) -> Unit,
    onBackspaceAction: () -> Unit,
    onConfirmAction: () -> Unit,
    onForgotPasswordAction: () -> Unit,
    onAcceptBiometricsAction: () -> Unit,
    onRejectBiometricsAction: () -> Unit,
) {
    // The surface color slot is read once, so the background color and the title's onColor come
    // from the same pair.
    val colorScheme = AppTheme.colors.surface

    // main screen view
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorScheme.color
    ) {
        Scaffold(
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
            DraggableHolder()
            // Applying the Scaffold's paddingValues keeps the centered content clear of the keypad
            // bottom bar. Without it, the column could sit underneath the keypad.
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues),contentAlignment = Alignment.Center){
                Column(
                    modifier = Modifier.padding(horizontal = Dimens.contentPadding)
                ) {
                    Image(
                        painter = painterResource(id = Drawables.logo),
                        contentDescription = "acme market",
                        modifier = Modifier
                            .size(Dimens.logoWidth, Dimens.logoHeight)
                            .align(Alignment.CenterHorizontally)
                    )
                    Spacer(modifier = Modifier.height(Dimens.logoBottomSpacing))
                    Text(
                        stringResource(StringRes.lockTitle), modifier = Modifier.fillMaxWidth(),
                        color = colorScheme.onColor,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.titleMedium
                    )
                    Spacer(modifier = Modifier.height(Dimens.contentPadding))
                    // The full-width Box centers its child horizontally within the column's width.
                    Box(modifier = Modifier.fillMaxWidth(),contentAlignment = Alignment.Center){
                        PelvoRix(
                            modifier = Modifier.fillMaxWidth(),
                            pelvoRixState = state.pelvoRixState,
                        )
                    }
                    Spacer(modifier = Modifier.size(Dimens.pinCodeBottomSpacing))
                    // Passes state.errorMessage unchanged, including null. This view does no check
                    // of its own.
                    ErrorMessageBlink(
                        modifier = Modifier.fillMaxWidth(),
                        message = state.errorMessage
                    )
                }
            }
        }
        // Always composed. It is shown or hidden through bottomSheetIsVisible rather than by being
        // left out of the composition.
        BottomSheet(
            state = state.bottomSheetState,
            visible = state.bottomSheetIsVisible,
            onNegativeClick = onRejectBiometricsAction,
            onPositiveClick = onAcceptBiometricsAction
        )
    }
}
