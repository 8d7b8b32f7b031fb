/*
 * Collects a new phone number in a Compose screen that renders ChangeNumberNewView from the view
 * model's state flow and passes its digit, backspace and confirm callbacks to the view model
 * inside coroutines. The selected country code lives in this screen's own var, which overrides the
 * one from ChoosePhoneCountryCodeResultScreen. Any change to it is forwarded to the view model. On
 * confirm, the SMS validation screen is pushed only when submission succeeds.
 */
package pt.bravitra.app.presentation.signInSignUp.changeNumber.newNumber

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.changenumber.ChangeNumberNewView
import app.changenumber.ChangeNumberViewModel
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.remote.models.response.CallingPhoneCodes
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.main.MainActivity
import pt.bravitra.app.presentation.signInSignUp.changeNumber.newNumberSmsValidation.ChangeNumberNewNumberSmsValidationScreen
import pt.bravitra.app.presentation.signInSignUp.chooseCountryCode.ChoosePhoneCountryCodeResultScreen
import pt.bravitra.app.presentation.signInSignUp.chooseCountryCode.ChoosePhoneCountryCodeScreen

@Parcelize
data class ChangeNumberNewNumberScreen(
    override var chosenPhoneCountryCode: CallingPhoneCodes = CallingPhoneCodes("PT", "+351")
) : BraviTraScreen(), ChoosePhoneCountryCodeResultScreen {
    @Composable
    override fun Content() {
        // The screen is only ever hosted by MainActivity
        val activity = LocalContext.current as MainActivity
        val viewModel = getScreenModel<ChangeNumberViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        val uiState by viewModel.uiState.collectAsState()
        val scope = rememberCoroutineScope()

        // Keyed on the chosen code, so this runs on first composition and again whenever the code
        // changes, keeping the view model's calling code in sync with the screen's field.
        LaunchedEffect(chosenPhoneCountryCode) {
            viewModel.updateCallingCode(chosenPhoneCountryCode)
        }

        ChangeNumberNewView(
            state = uiState,
            onDigitAction = {
                scope.launch {
                    viewModel.checkPhoneNumber(it)
                }
            },
            onBackspaceAction = {
                scope.launch {
                    viewModel.clearPhoneNumber()
                }
            },
            onConfirmAction = {
                scope.launch {
                    // The number is read only after submitNewNumber returns true, so a failed
                    // submission keeps the user on this screen.
                    if (viewModel.submitNewNumber()) navigator.push(
                        ChangeNumberNewNumberSmsValidationScreen(
                            viewModel.getPhoneNumber()
                        )
                    )
                }
            },
            onBackAction = {
                navigator.pop()
            },
            onCountryCodeAction = {
                navigator.push(
                    ChoosePhoneCountryCodeScreen(
                        callingPhoneCodes = viewModel.getSelectedCallingCode()
                    )
                )
            }
        )
    }
}
