/*
 * Draws the sign-up name step in Compose from a SignUpNameViewState supplied by the caller: a
 * title, first and last name fields, and a confirm button. The screen keeps no name text of its
 * own; each edit goes out through the value-change callbacks, so the caller must pass a new state
 * for changes to appear. The caller also owns both focus requesters. The Done action on the
 * last-name keyboard calls the same confirmAction as the button. Both fields receive the same
 * inputFilter.
 */
package app.signup.namestep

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.foundation.AppTheme
import app.theme4.Typography as AppTypography
import app.presentation.inputtext.InputText
import app.presentation.inputtext.InputTextState
import dimens.AppDimens
import app.di2.StringRes
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle

/**
 * The state, focus requesters and callbacks all come in as parameters, so what is shown and what
 * happens on input is decided outside this function.
 */
@Composable
fun SignUpNameStepView(
    state: SignUpNameViewState,
    firstNameFocusRequester: FocusRequester,
    lastNameFocusRequester: FocusRequester,
    confirmAction: () -> Unit,
    firstNameValueChange: (String) -> Unit,
    lastNameValueChange: (String) -> Unit,
    inputFilter: (Char) -> Boolean
) {
    val typography = AppTypography
    val colors = AppTheme.colors
    // The surface colour comes from the theme, and the title text uses the matching onColor, so
    // the two stay readable together.
    Surface(modifier = Modifier,
        color = colors.surface.color) {
        // The padding modifiers come before verticalScroll, so they frame the scrolling area
        // rather than scroll with it. The top edge gets screenPadding plus topPadding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(AppDimens.screenPadding)
                .padding(top = AppDimens.topPadding)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(StringRes.sign_up_name_title),
                color = colors.surface.onColor,
                textAlign = TextAlign.Center,
                style = typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(AppDimens.screenPadding))
            // The field shows state.firstName as its value. Its ImeAction is Next, while the
            // last-name field uses Done.
            InputText(
                modifier = Modifier
                    .fillMaxWidth(),
                state = InputTextState(
                    value = state.firstName,
                    label = stringResource(StringRes.first_name),
                    keyboardType = KeyboardType.Text,
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Next,
                ),
                focusRequester = firstNameFocusRequester,
                onValueChange = firstNameValueChange,
                filterFunction = inputFilter
            )
            Spacer(modifier = Modifier.height(AppDimens.fieldSpacing))
            // Only this field sets keyboardActions, so pressing Done on its keyboard calls
            // confirmAction, just as a tap on the button does.
            InputText(
                modifier = Modifier
                    .fillMaxWidth(),
                state = InputTextState(
                    value = state.lastName,
                    label = stringResource(StringRes.last_name),
                    keyboardType = KeyboardType.Text,
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Done,
                ),
                focusRequester = lastNameFocusRequester,
                keyboardActions = KeyboardActions(onDone = { confirmAction() }),
                onValueChange = lastNameValueChange,
                filterFunction = inputFilter
            )
            // Pushes the button to the bottom of the screen
            Spacer(modifier = Modifier.weight(1f))
            val buttonTitle = stringResource(StringRes.sign_up_name_confirm)
            // The button state is remembered with buttonTitle and isButtonEnable as keys. It is
            // rebuilt only when one of them changes. For example, when isButtonEnable goes from
            // false to true, a new state with Mode.Enabled is made; typing that leaves the flag
            // unchanged reuses the old object.
            val buttonState = remember(buttonTitle, state.isButtonEnable) {
                SimpleButtonState(
                    title = buttonTitle,
                    mode = if (state.isButtonEnable) SimpleButtonState.Mode.Enabled else SimpleButtonState.Mode.Disabled
                )
            }
            // onClick is always confirmAction. Whether a click works is decided only by the mode
            // inside buttonState.
            SimpleButton(
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = confirmAction,
                state = buttonState,
                style = SimpleButtonStyle.Primary
            )
        }
    }
}
