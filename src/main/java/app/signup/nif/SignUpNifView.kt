/*
 * Renders the sign-up step where the user enters a NIF: a title, a description, a numeric input
 * and a full-width confirm button in a scrollable column. The composable keeps no input state of
 * its own. The caller supplies SignUpNifViewState and receives every keystroke through onInput,
 * with inputFilter passed on to InputText. Both the keyboard Done action and the button call
 * confirmAction, and both follow isConfirmButtonEnabled. The focusRequester lets the caller move
 * focus into the field.
 */
package app.signup.nif

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import pt.bravitra.app.R
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.theme4.Typography as AppTypography
import app.presentation.inputtext.InputText
import app.presentation.inputtext.InputTextState
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle

@Composable
fun SignUpNifView(
    state: SignUpNifViewState,
    focusRequester: FocusRequester,
    confirmAction: () -> Unit,
    onInput: (String) -> Unit,
    inputFilter: (Char) -> Boolean
) {
    // Only the primary palette is used: its color fills the Surface and onColor tints both texts,
    // so the text stays readable on that background.
    val colors = AppTheme.colors.primary
    Surface(modifier = Modifier, color = colors.color) {
        // The outer padding and the extra top padding are applied before verticalScroll, so that
        // spacing stays fixed while the content scrolls inside it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(AppDimens.spacingMedium)
                .padding(top = AppDimens.spacingLarge)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.sign_up_nif_title),
                style = AppTypography.headlineSmall,
                color = colors.onColor,
                textAlign = TextAlign.Start
            )
            Spacer(Modifier.height(AppDimens.spacingSmall))
            Text(
                text = stringResource(R.string.sign_up_nif_description),
                style = AppTypography.bodyLarge,
                color = colors.onColor,
                textAlign = TextAlign.Start
            )
            Spacer(Modifier.height(AppDimens.spacingMedium))
            InputText(
                modifier = Modifier.fillMaxWidth(),
                state = InputTextState(
                    value = state.nif,
                    label = stringResource(R.string.nif_label),
                    keyboardType = KeyboardType.Number,
                ),
                focusRequester = focusRequester,
                keyboardActions = KeyboardActions(
                    onDone = { if (state.isConfirmButtonEnabled) confirmAction() }
                ),
                onValueChange = onInput,
                filterFunction = inputFilter,
                visualTransformation = state.nifVisualTransformation
            )
            Spacer(Modifier.height(AppDimens.spacingXLarge))
            Spacer(Modifier.weight(1f))
            val confirmTitle = stringResource(R.string.confirm)
            SimpleButton(
                modifier = Modifier.fillMaxWidth(),
                state = remember(confirmTitle, state.isConfirmButtonEnabled) {
                    SimpleButtonState(
                        title = confirmTitle,
                        mode = if (state.isConfirmButtonEnabled) {
                            SimpleButtonState.Mode.Enabled
                        } else {
                            SimpleButtonState.Mode.Disabled
                        }
                    )
                },
                style = SimpleButtonStyle.Primary,
                onClick = confirmAction
            )
        }
    }
}
