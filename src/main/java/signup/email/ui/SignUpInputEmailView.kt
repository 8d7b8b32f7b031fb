/*
 * Draws the sign-up screen where the user types an email address, as a scrolling column of title,
 * subtitle, email field and confirm button. It holds no state of its own: the caller passes the
 * current email and button flag, the loading flag, and callbacks for text changes, character
 * filtering and confirmation. Both the keyboard's Done key and the button call the same
 * confirmAction.
 */
package signup.email.ui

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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import pt.bravitra.app.R
import app.designsystem.foundation.AppTheme
import app.presentation.inputtext.InputText
import app.presentation.inputtext.InputTextState
import app.theme4.Typography
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import dimens.AppDimens

@Composable
fun SignUpInputEmailView(
    state: SignUpInputEmailViewState,
    isLoading: Boolean,
    focusRequester: FocusRequester,
    confirmAction: () -> Unit,
    input: (String) -> Unit,
    inputFilter: (Char) -> Boolean,
) {
    val backgroundColors = AppTheme.colors.surface
    // Keyed on state and confirmAction, so the Done handler is rebuilt whenever these change.
    // Without the keys, it would keep reading the isButtonEnabled value from the first
    // composition.
    val keyboardActions = remember(state, confirmAction) {
        KeyboardActions(
            onDone = {
                if (state.isButtonEnabled) {
                    confirmAction()
                }
            }
        )
    }
    Surface(
        color = AppTheme.colors.surface.color,
    ) {
        // The padding comes before verticalScroll, so it stays fixed around the scrolled content.
        // The top gets spacingMedium plus spacingXLarge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(AppDimens.spacingMedium)
                .padding(top = AppDimens.spacingXLarge)
                .verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.sign_up_email_title),
                color = backgroundColors.onColor,
                textAlign = TextAlign.Center,
                style = Typography.headlineSmall
            )
            Spacer(modifier = Modifier.height(AppDimens.spacingSmall))
            Text(
                text = stringResource(R.string.sign_up_email_subtitle),
                color = backgroundColors.onColor,
                textAlign = TextAlign.Center,
                style = Typography.bodyLarge
            )
            Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
            // Each typed character goes through inputFilter before onValueChange receives the new
            // text.
            InputText(
                modifier = Modifier.fillMaxWidth(),
                state = InputTextState(
                    value = state.email,
                    label = stringResource(R.string.sign_up_email_label),
                    capitalization = KeyboardCapitalization.None,
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                focusRequester = focusRequester,
                keyboardActions = keyboardActions,
                onValueChange = input,
                filterFunction = inputFilter,
            )
            Spacer(modifier = Modifier.height(AppDimens.spacingLarge))
            // The fixed spacer above guarantees at least spacingLarge between the field and the
            // button, and this weighted spacer takes any share of height left over.
            Spacer(
                modifier = Modifier.weight(1f)
            )
            SimpleButton(
                modifier = Modifier.fillMaxWidth(),
                state = SimpleButtonState(
                    stringResource(R.string.sign_up_email_button),
                    mode = when {
                        // Loading is checked first, so isLoading set to true with isButtonEnabled
                        // also true still shows Loading.
                        isLoading -> SimpleButtonState.Mode.Loading
                        state.isButtonEnabled -> SimpleButtonState.Mode.Enabled
                        else -> SimpleButtonState.Mode.Disabled
                    }
                ),
                style = SimpleButtonStyle.Primary,
                onClick = confirmAction,
            )
        }
    }
}
