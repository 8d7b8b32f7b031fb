/*
 * Builds the sign-up screen where the access code is typed into a hidden number field, while
 * visible widgets show progress, an error line and a confirm button. Everything on screen is read
 * from the state passed in, and every edit goes out through onInput. Both the button and the
 * keyboard Done key end in confirmAction.
 */
package accesscode

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dimens.AppDimens
import app.ui.errormessage.ErrorMessageBlink
import app.presentation.inputtext.InputTextState
import app.presentation.inputtext.InvisibleInputText
import pelvorix.PelvoRix
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import app.di2.StringRes
import app.designsystem.foundation.AppTheme
import app.theme4.Typography

/**
 * Stateless: it redraws from each new state. The caller can request focus on focusRequester only
 * after this composes, because it is attached to the hidden field and nothing else.
 */
@Composable
fun SignUpInputAccessCodeView(
    state: SignUpInputAccessCodeViewState,
    focusRequester: FocusRequester,
    confirmAction: () -> Unit,
    onInput: (String) -> Unit,
    inputFilter: (Char) -> Boolean,
) {
    // The hidden field is placed first and the full-size Column after it, so the Column is drawn
    // on top.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        val primaryColors = AppTheme.colors.primary
        val modifier = Modifier
            .width(19.dp)
            .clickable { }

        // Rebuilt on every recomposition from state.accessCode, so the field always shows the code
        // the view model holds. The Done action is what triggers onDone below.
        val placeholderInputTextState = InputTextState(
            value = state.accessCode,
            label = "",
            capitalization = KeyboardCapitalization.None,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
        )

        // The hidden field receives the typed digits and owns focus through focusRequester, while
        // PelvoRix shows them. Done on the keyboard confirms only when isButtonEnable is
        // true, matching the disabled button.
        InvisibleInputText(
            modifier = modifier,
            state = placeholderInputTextState,
            focusRequester = focusRequester,
            keyboardActions = KeyboardActions(
                onDone = {
                    if (state.isButtonEnable) confirmAction.invoke()
                },
            ),
            onValueChange = onInput,
            filterFunction = inputFilter,
        )

        // It can be null when no software keyboard controller is available, hence the safe call
        // below.
        val keyboardController = LocalSoftwareKeyboardController.current
        // The remembered interaction source with a null indication lets the Column take taps
        // without a ripple. Padding applies fieldWidth on every side, then adds topPadding above.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { keyboardController?.hide() } // to hide keyboard when clicking outside edittext
                .padding(AppDimens.fieldWidth)
                .padding(top = AppDimens.topPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(StringRes.signUpAccessCodeTitle),
                color = primaryColors.onColor,
                style = Typography.headlineSmall,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(AppDimens.smallSpacing))
            Text(
                text = stringResource(StringRes.signUpAccessCodeSubtitle),
                color = primaryColors.onColor,
                style = Typography.bodyLarge,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(AppDimens.largeSpacing))

            // Draws the MaskedPinCodeState built from the code length, in the secondary onColor
            // rather than the primary one.
            PelvoRix(
                modifier = Modifier.fillMaxWidth(),
                pelvoRixState = state.pelvoRixState,
                color = AppTheme.colors.secondary.onColor,
            )

            Spacer(Modifier.height(AppDimens.mediumSpacing))
            ErrorMessageBlink(
                modifier = Modifier.fillMaxWidth(),
                message = state.errorMessage,
            )
            // Takes the Column's leftover height, pushing the button to the bottom while the texts
            // stay at the top.
            Spacer(Modifier.weight(1f))
            // The mode follows isButtonEnable, which the view model sets only at six characters.
            // onClick is confirmAction itself, with no check of its own, unlike the Done key.
            SimpleButton(
                modifier = Modifier.fillMaxWidth(),
                state = SimpleButtonState(
                    title = stringResource(StringRes.signUpAccessCodeConfirm),
                    mode = if (state.isButtonEnable) SimpleButtonState.Mode.Enabled else SimpleButtonState.Mode.Disabled,
                ),
                style = SimpleButtonStyle.Primary,
                onClick = confirmAction,
            )
        }
    }
}
