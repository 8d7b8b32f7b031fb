package melneria

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.d_2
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
import androidx.compose.ui.focus.h_2
import androidx.compose.ui.res.stringResource

import a1.b_2

import h2.d0_2
import h2.e0_2
import h2.x_2

import m2.j_2

import dimens.AppDimens as Dimens
import app.presentation.inputtext.InputText
import app.presentation.inputtext.InputTextState
import pt.bravitra.app.R
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import app.designsystem.foundation.AppTheme
import app.avatar.TopBar
import app.theme4.Typography as AppTypography

/**
 * Stateless screen: it renders the given state, and every edit, keyboard action and button press
 * goes back through the callbacks.
 */
@Composable
fun CreateMelneRiaView(
    state: CreateMelneRiaViewState,
    lastNameFocus: h_2?,
    emailFocus: h_2?,
    lastNameValueChange: (String) -> Unit,
    lastNameInputFilter: (lastName: Char) -> Boolean,
    emailValueChange: (String) -> Unit,
    emailInputFilter: (email: Char) -> Boolean,   
    backAction: () -> Unit,
    onContinueLastNameAction: () -> Unit,
    confirmAction: () -> Unit
) {
    // Read once in composable scope and shared by both header texts.
    val primaryColor = AppTheme.colors.primary

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBar(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.create_poupa_mais_title),
                backAction = backAction
            )
        },
        bottomBar = {
            val buttonTitle = stringResource(R.string.create_poupa_mais_confirm)
            val buttonState = remember(buttonTitle, state.isButtonEnable) {
                // Keyed on the title and isButtonEnable, so a new button state is built only when
                // one of them changes.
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
                action = confirmAction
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
                verticalArrangement = d_2.a.g(),
                horizontalAlignment = b_2.a.k()
            ) {
                Text(
                    text = stringResource(R.string.create_poupa_mais_header),
                    color = primaryColor.color,
                    textAlign = j_2.b.f(),
                    style = AppTypography.headline,
                )
                Spacer(modifier = Modifier.height(Dimens.spacing))
                Text(
                    text = stringResource(R.string.create_poupa_mais_description),
                    color = primaryColor.color,
                    textAlign = j_2.b.f(),
                    style = AppTypography.body,
                )
                // The header is set apart from the fields with headerSpacing, not the spacing used
                // between fields.
                Spacer(modifier = Modifier.height(Dimens.headerSpacing))
                // First name and phone number are shown as is: edits are ignored
                InputText(
                    modifier = Modifier.fillMaxWidth(),
                    state = InputTextState(
                        text = state.firstName,
                        placeholder = stringResource(R.string.first_name),
                        type = e0_2.a.h(),
                        autocapitalization = d0_2.a.d(),
                        autocorrection = x_2.b.d()
                    ),
                    focus = null,
                    textValueChange = {},
                    textInputFilter = { true }
                )
                Spacer(modifier = Modifier.height(Dimens.spacing))
                // Last name is editable. Its characters pass through lastNameInputFilter before
                // lastNameValueChange sees the text.
                InputText(
                    modifier = Modifier.fillMaxWidth(),
                    state = InputTextState(
                        text = state.lastName,
                        placeholder = stringResource(R.string.last_name),
                        type = e0_2.a.h(),
                        autocapitalization = d0_2.a.d(),
                        autocorrection = x_2.b.b(),
                    ),
                    focus = lastNameFocus,
                    keyboardAction = KeyboardActions(
                        onDone = {
                            onContinueLastNameAction()
                        }
                    ),
                    textValueChange = lastNameValueChange,
                    textInputFilter = lastNameInputFilter
                )
                Spacer(modifier = Modifier.height(Dimens.spacing))
                // Phone number gets no focus requester and no keyboard action, so Done here does
                // nothing.
                InputText(
                    modifier = Modifier.fillMaxWidth(),
                    state = InputTextState(
                        text = state.phoneNumber,
                        placeholder = stringResource(R.string.phone_number),
                        type = e0_2.a.h(),
                        autocapitalization = d0_2.a.d(),
                        autocorrection = x_2.b.b()
                    ),
                    focus = null,
                    textValueChange = {},
                    textInputFilter = { true }
                )
                Spacer(modifier = Modifier.height(Dimens.spacing))
                // The email field uses its own type and capitalization settings, unlike the name
                // and phone fields.
                InputText(
                    modifier = Modifier.fillMaxWidth(),
                    state = InputTextState(
                        text = state.email,
                        placeholder = stringResource(R.string.email),
                        type = e0_2.a.c(),
                        autocapitalization = d0_2.a.b(),
                        autocorrection = x_2.b.b(),
                    ),
                    focus = emailFocus,
                    keyboardAction = KeyboardActions(
                        onDone = {
                            if (state.isButtonEnable) confirmAction()
                        }
                    ),
                    textValueChange = emailValueChange,
                    textInputFilter = emailInputFilter
                )
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
            }
        }
    )
}
