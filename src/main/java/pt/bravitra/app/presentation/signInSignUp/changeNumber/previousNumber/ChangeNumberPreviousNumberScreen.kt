/*
 * Hosts the previous-number step of the number change flow as a Compose screen. It collects the
 * view model's state, passes the chosen calling code to the view model, and maps view callbacks
 * onto view model calls launched in a composition-scoped coroutine. Navigation events from the
 * view model push the PIN confirmation screen with the formatted number. The country-code action
 * pushes the picker, and this screen exposes the chosen code through
 * ChoosePhoneCountryCodeResultScreen.
 */
package pt.bravitra.app.presentation.signInSignUp.changeNumber.previousNumber

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import changenumber.previousnumber.ChangeNumberPreviousNumberView
import changenumber.previousnumber.ChangeNumberPreviousNumberViewModel
import changenumber.previousnumber.ChangeNumberPreviousNumberViewState
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.remote.models.response.CallingPhoneCodes
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.signInSignUp.changeNumber.pinConfirmation.ChangeNumberInputPinCodeScreen
import pt.bravitra.app.presentation.signInSignUp.chooseCountryCode.ChoosePhoneCountryCodeResultScreen
import pt.bravitra.app.presentation.signInSignUp.chooseCountryCode.ChoosePhoneCountryCodeScreen

@Parcelize
class ChangeNumberPreviousNumberScreen(
    override var chosenPhoneCountryCode: CallingPhoneCodes = CallingPhoneCodes("PT", "+351"),
) : BraviTraScreen(), ChoosePhoneCountryCodeResultScreen {

    @Composable
    override fun Content() {
        val viewModel: ChangeNumberPreviousNumberViewModel = getScreenModel()
        val navigator = LocalNavigator.currentOrThrow
        val viewState: ChangeNumberPreviousNumberViewState =
            viewModel.viewState.collectAsState().value
        // Coroutines launched from the view callbacks are cancelled when Content leaves
        // composition, because this scope is tied to that composition.
        val coroutineScope = rememberCoroutineScope()

        // Because this effect is keyed on the chosen code, it runs on first composition and again
        // whenever a recomposition sees a different code.
        LaunchedEffect(chosenPhoneCountryCode) {
            viewModel.updateCallingPhoneCodes(chosenPhoneCountryCode)
        }

        // Each navigation event opens the PIN confirmation for the entered number
        LaunchedEffect(viewModel) {
            // The collection suspends for as long as the effect lives and stops when the screen
            // leaves composition, so later events are not handled here.
            viewModel.navigationEvents.collect {
                navigator.push(
                    ChangeNumberInputPinCodeScreen(
                        viewModel.getFormattedPhoneNumber()
                    )
                )
            }
        }
        ChangeNumberPreviousNumberView(
            state = viewState,
            onDigitAction = { digit ->
                coroutineScope.launch {
                    viewModel.submitPhoneNumber(digit)
                }
            },
            onBackspaceAction = {
                coroutineScope.launch {
                    viewModel.sendVerificationCode()
                }
            },
            onConfirmAction = {
                coroutineScope.launch {
                    viewModel.confirmPhoneNumber()
                }
            },
            onBackAction = {
                navigator.pop()
            },
            onCountryCodeAction = {
                navigator.push(
                    ChoosePhoneCountryCodeScreen(
                        viewModel.callingPhoneCodes
                    )
                )
            },
        )
    }
}
