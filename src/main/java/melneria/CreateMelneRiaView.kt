/*
 * Draws a form screen from a CreateMelneRiaViewState: a top bar with a back action, a scrolling
 * column with header text and four input fields, and a confirm button pinned in the bottom bar.
 * The composable holds no text state of its own. Every field value comes from state, and edits
 * leave only through the change callbacks, so the caller must push an updated state back before
 * typed text appears. Only the last name and email fields forward edits and character filters. The
 * bottom button's mode and the email field's Done key both follow state.isButtonEnable, and the
 * focus requesters passed in let the caller move focus between fields.
 */
package melneria

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign

import dimens.AppDimens as Dimens
import app.presentation.inputtext.InputText
import app.presentation.inputtext.InputTextState
import pt.bravitra.app.R
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import app.designsystem.foundation.AppTheme
import app.avatar.TopBar

/**
 * Stateless entry point: the caller supplies the state, the three focus requesters (any of which
 * may be null) and every action. lastNameInputFilter and emailInputFilter are per-character
 * predicates passed straight to InputText as filterFunction.
 */
@Composable
fun CreateMelneRiaView(
    state: CreateMelneRiaViewState,
    firstNameFocus: FocusRequester?,
    lastNameFocus: FocusRequester?,
    emailFocus: FocusRequester?,
    lastNameValueChange: (String) -> Unit,
    lastNameInputFilter: (lastName: Char) -> Boolean,
    emailValueChange: (String) -> Unit,
    emailInputFilter: (email: Char) -> Boolean,   
    backAction: () -> Unit,
    onContinueLastNameAction: () -> Unit,
    confirmAction: () -> Unit
) {
    // Read once here and reused by both the header and the description texts, which take the
    // underlying value through primaryColor.color.
    val primaryColor = AppTheme.colors.primary

    // Scaffold hands its content paddingValues sized to the top and bottom bars. The column
    // applies them first so the fields are not drawn under the confirm button, then adds the
    // screen padding. verticalScroll comes last, so that padding sits outside the scrolling area.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBar(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.create_poupa_mais_title),
                onBackClick = backAction
            )
        },
        bottomBar = {
            val buttonTitle = stringResource(R.string.create_poupa_mais_confirm)
            val buttonState = remember(buttonTitle, state.isButtonEnable) {
                // Remembered with the keys buttonTitle and state.isButtonEnable, so a new
                // SimpleButtonState is built only when one of them changes, for example when
                // isButtonEnable turns from false to true once both fields pass validation. Other
                // recompositions reuse the same instance.
                SimpleButtonState(
                    title = buttonTitle,
                    mode = if (state.isButtonEnable) {
                        SimpleButtonState.Mode.Enabled
                    } else {
                        SimpleButtonState.Mode.Disabled
                    }
                )
            }
            SimpleButton(
                modifier = Modifier
                    .padding(Dimens.screenPadding)
                    .fillMaxWidth(),
                state = buttonState,
                style = SimpleButtonStyle.Primary,
                onClick = confirmAction
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .padding(horizontal = Dimens.screenPadding)
                    .padding(top = Dimens.screenPadding)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.create_poupa_mais_header),
                    color = primaryColor.color,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.headlineSmall,
                )
                // The gap between header and description uses Dimens.spacing, the same gap used
                // between fields. The larger Dimens.headerSpacing below separates the intro block
                // from the form.
                Spacer(modifier = Modifier.height(Dimens.spacing))
                Text(
                    text = stringResource(R.string.create_poupa_mais_description),
                    color = primaryColor.color,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.bodyLarge,
                )
                Spacer(modifier = Modifier.height(Dimens.headerSpacing))
                // First name and phone number are shown as is: edits are ignored
                InputText(
                    modifier = Modifier.fillMaxWidth(),
                    state = InputTextState(
                        value = state.firstName,
                        label = stringResource(R.string.first_name),
                        keyboardType = KeyboardType.Text,
                        capitalization = KeyboardCapitalization.Words,
                        imeAction = ImeAction.Next
                    ),
                    focusRequester = firstNameFocus,
                    onValueChange = {},
                    filterFunction = { true }
                )
                Spacer(modifier = Modifier.height(Dimens.spacing))
                // Last name is the first editable field. Its Done key calls
                // onContinueLastNameAction instead of confirming, so the caller decides the next
                // step.
                InputText(
                    modifier = Modifier.fillMaxWidth(),
                    state = InputTextState(
                        value = state.lastName,
                        label = stringResource(R.string.last_name),
                        keyboardType = KeyboardType.Text,
                        capitalization = KeyboardCapitalization.Words,
                        imeAction = ImeAction.Done,
                    ),
                    focusRequester = lastNameFocus,
                    keyboardActions = KeyboardActions(
                        onDone = {
                            onContinueLastNameAction()
                        }
                    ),
                    onValueChange = lastNameValueChange,
                    filterFunction = lastNameInputFilter
                )
                Spacer(modifier = Modifier.height(Dimens.spacing))
                // Phone number gets a null focusRequester and no keyboardActions, so the caller
                // cannot move focus to it and no Done handler is given here.
                InputText(
                    modifier = Modifier.fillMaxWidth(),
                    state = InputTextState(
                        value = state.phoneNumber,
                        label = stringResource(R.string.phone_number),
                        keyboardType = KeyboardType.Text,
                        capitalization = KeyboardCapitalization.Words,
                        imeAction = ImeAction.Done
                    ),
                    focusRequester = null,
                    onValueChange = {},
                    filterFunction = { true }
                )
                Spacer(modifier = Modifier.height(Dimens.spacing))
                // Email's Done key calls confirmAction only when state.isButtonEnable is true,
                // matching the bottom button's Enabled mode. When isButtonEnable is false,
                // pressing Done does nothing, so the keyboard cannot submit a form that the button
                // shows as disabled.
                InputText(
                    modifier = Modifier.fillMaxWidth(),
                    state = InputTextState(
                        value = state.email,
                        label = stringResource(R.string.email),
                        keyboardType = KeyboardType.Email,
                        capitalization = KeyboardCapitalization.None,
                        imeAction = ImeAction.Done,
                    ),
                    focusRequester = emailFocus,
                    keyboardActions = KeyboardActions(
                        onDone = {
                            if (state.isButtonEnable) confirmAction()
                        }
                    ),
                    onValueChange = emailValueChange,
                    filterFunction = emailInputFilter
                )
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
            }
        }
    )
}
