/*
 * Renders the phone-number entry screen as a stateless composable: what it shows comes from
 * InputNumberState, and each user action is passed to a caller-supplied lambda. A Scaffold pins
 * the NumericKeypad as its bottom bar and centres a column with the logo, title, phone input box
 * and an optional error line in the space left. A consent BottomSheet sits beside the Scaffold
 * inside the full-screen Surface. Any change to the number therefore has to return as a new state.
 */
package app.phoneverification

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
import app.numpad.NumericKeypad
import dimens.AppDimens
import app.ui.inputbox.InputBoxForPhoneNumberWithCountryCode
import app.di2.Drawables
import app.di2.StringRes
import screen.ScreenSetup

@Composable
fun InputNumberView(
    state: InputNumberState,
    onCountryCodeAction: () -> Unit,
    onDigitAction: (String) -> Unit,
    onBackspaceAction: () -> Unit,
    onConfirmAction: () -> Unit,
    onChangeNumberAction: () -> Unit,
    onCancelBottomSheetAction: () -> Unit,
    onConfirmBottomSheetAction: () -> Unit,
) {
    val screenColors = AppTheme.colors.primary
    // The Surface paints the primary background and hosts both the Scaffold and the bottom sheet,
    // so the sheet is composed after the screen content and drawn over it.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = screenColors.color,
    ) {
        // The keypad's extra key is wired to onChangeNumberAction, and its button state comes from
        // state.buttonState.
        Scaffold(
            // The numeric keypad stays pinned at the bottom of the screen
            bottomBar = {
                NumericKeypad(
                    modifier = Modifier.fillMaxWidth(),
                    themeColor = AppTheme.colors.primary,
                    state = state.buttonState,
                    onDigitAction = onDigitAction,
                    onBackspaceAction = onBackspaceAction,
                    onConfirmAction = onConfirmAction,
                    onExtraAction = onChangeNumberAction,
                )
            },
        ) {
            ScreenSetup()
            // Applying the Scaffold's inner padding keeps the centred content from sitting under
            // the keypad bar.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(it),
                contentAlignment = Alignment.Center,
            ) {
                Column(modifier = Modifier.padding(horizontal = AppDimens.contentPadding)) {
                    Image(
                        painter = painterResource(Drawables.logo),
                        contentDescription = "sample store",
                        modifier =
                            Modifier
                                .size(AppDimens.logoWidth, AppDimens.logoHeight)
                                .align(Alignment.CenterHorizontally),
                    )
                    Spacer(Modifier.height(AppDimens.itemHeight))
                    Text(
                        text = stringResource(StringRes.inputNumberTitle),
                        modifier = Modifier.fillMaxWidth(),
                        color = screenColors.onColor,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.titleLarge,
                    )
                    Spacer(Modifier.height(AppDimens.contentPadding))
                    InputBoxForPhoneNumberWithCountryCode(
                        modifier = Modifier.fillMaxWidth(),
                        state = state.phoneNumberInputState,
                        themeColor = AppTheme.colors.surface,
                        onCountryCodeAction = onCountryCodeAction,
                    )
                    // The error line is composed only when state.error is non-null, so without an
                    // error it takes no space and the rest of the column stays centred as a group.
                    state.error?.let { error ->
                        Text(
                            text = error,
                            modifier = Modifier.fillMaxWidth(),
                            color = AppTheme.colors.alert.color,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.bodySmall,
                        )
                    }
                    // The trailing spacer adds height below the input box, which moves the centred
                    // column upward, away from the keypad.
                    Spacer(Modifier.height(AppDimens.bottomSpacing))
                }
            }
        }
        // The sheet's visibility follows state.loading rather than a flag of its own, and enabled
        // is fixed to false; its buttons go to the cancel and confirm bottom-sheet callbacks.
        BottomSheet(
            state = state.consentDialog,
            visible = state.loading,
            enabled = false,
            onNegativeClick = onCancelBottomSheetAction,
            onPositiveClick = onConfirmBottomSheetAction,
        )
    }
}
