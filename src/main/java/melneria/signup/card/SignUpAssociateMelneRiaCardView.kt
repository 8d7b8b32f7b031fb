/*
 * Draws the card association screen from one state snapshot and sends user actions out through
 * callbacks. Beyond scroll position and the remembered confirm-button state, it keeps no state of
 * its own. Field edits go to onInput and the character filter goes to InputText, while the number
 * is shown through the state's visual transformation. The scan and confirm buttons call scanAction
 * and confirmAction, and the confirm button's mode comes from the enabled and loading flags.
 */
package melneria.signup.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.presentation.inputtext.InputText
import app.presentation.inputtext.InputTextState
import app.di2.Drawables
import app.di2.StringRes
import app.theme4.Typography
import app.ui.errormessage.ErrorMessageBlink
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle

@Composable
fun SignUpAssociateMelneRiaCardView(
    state: SignUpAssociateMelneRiaCardState,
    focusRequester: FocusRequester,
    onInput: (String) -> Unit,
    inputFilter: (Char) -> Boolean,
    confirmAction: () -> Unit,
    scanAction: () -> Unit,
) {
    val colors = AppTheme.colors.surface
    // Padding comes before verticalScroll, so the scrolling region sits inside the padded area and
    // the padding itself does not scroll away.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(AppDimens.contentPadding)
            .padding(top = AppDimens.sectionSpacing)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(StringRes.associateCardTitle),
            color = colors.onColor,
            textAlign = TextAlign.Start,
            style = Typography.headlineSmall
        )

        Spacer(modifier = Modifier.height(AppDimens.titleSpacing))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the field all the row width left over after the spacer and the
            // fixed-size scan button.
            InputText(
                modifier = Modifier.weight(1f),
                state = InputTextState(
                    value = state.cardNumber,
                    label = stringResource(StringRes.cardNumberLabel),
                    keyboardType = KeyboardType.Number,
                    leadingIcon = Drawables.cardIcon,
                ),
                focusRequester = focusRequester,
                onValueChange = onInput,
                filterFunction = inputFilter,
                visualTransformation = state.cardNumberVisualTransformation
            )

            Spacer(modifier = Modifier.width(AppDimens.sectionSpacing))

            // This is an icon-only square of iconButtonSize that is pinned to the top of the row,
            // while the row centres the field vertically. Its mode is always Enabled, whatever the
            // loading flag says.
            SimpleButton(
                modifier = Modifier
                    .padding(vertical = AppDimens.innerPadding)
                    .padding(start = AppDimens.innerPadding)
                    .size(AppDimens.iconButtonSize, AppDimens.iconButtonSize)
                    .align(Alignment.Top),
                state = SimpleButtonState(
                    title = null,
                    icon = Drawables.scanIcon,
                    mode = SimpleButtonState.Mode.Enabled
                ),
                style = SimpleButtonStyle.SecondarySmall,
                onClick = scanAction
            )
        }

        Spacer(modifier = Modifier.size(AppDimens.errorSpacing))

        // Gets the state's message, which is null when no error is set, and the spacer above keeps
        // the same gap either way.
        ErrorMessageBlink(Modifier.fillMaxWidth(), message = state.errorMessage)

        Spacer(modifier = Modifier.weight(1f))

        // stringResource is composable and cannot be called inside remember's lambda, so it is
        // read here and also serves as one of the remember keys.
        val confirmText = stringResource(StringRes.confirm)
        SimpleButton(
            modifier = Modifier.fillMaxWidth(),
            state = remember(confirmText, state.isConfirmButtonEnabled, state.isLoading) {
                SimpleButtonState(
                    title = confirmText,
                    mode = when {
                        !state.isConfirmButtonEnabled -> SimpleButtonState.Mode.Disabled
                        state.isLoading -> SimpleButtonState.Mode.Loading
                        else -> SimpleButtonState.Mode.Enabled
                    }
                )
            },
            style = SimpleButtonStyle.Primary,
            onClick = confirmAction
        )
    }
}
