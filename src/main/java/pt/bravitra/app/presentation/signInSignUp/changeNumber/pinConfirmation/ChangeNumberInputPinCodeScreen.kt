/*
 * Shows a PIN entry view for the number-change flow and forwards its actions to a screen-scoped
 * view model. It hands the phone number to the view model, renders its state, pushes the
 * new-number screen on each submit event and pops on back.
 */
package pt.bravitra.app.presentation.signInSignUp.changeNumber.pinConfirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import changenumber.pinconfirmation.ChangeNumberInputPinCodeView
import changenumber.pinconfirmation.ChangeNumberViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.signInSignUp.changeNumber.newNumber.ChangeNumberNewNumberScreen

/**
 * Lets the screen and its phoneNumber be written to a Parcel, so it can be restored with the
 * navigator stack.
 */
@Parcelize
class ChangeNumberInputPinCodeScreen(val phoneNumber: String) : BraviTraScreen() {

    @Composable
    override fun Content() {
        val viewModel = getScreenModel<ChangeNumberViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        val uiState by viewModel.uiState.collectAsState()
        // Calls launched in this scope are cancelled when the screen leaves composition.
        val coroutineScope = rememberCoroutineScope()

        // Keyed on the view model, so the number is set and collection starts once per instance,
        // not on every recomposition.
        LaunchedEffect(viewModel) {
            viewModel.setPhoneNumber(phoneNumber)
            // Each submit event moves on to the new-number step
            viewModel.submitEvents.collectLatest {
                navigator.push(ChangeNumberNewNumberScreen())
            }
        }

        ChangeNumberInputPinCodeView(
            state = uiState,
            onDigitAction = { digit ->
                coroutineScope.launch { viewModel.requestPinCode(digit) }
            },
            onBackspaceAction = {
                coroutineScope.launch { viewModel.resendPinCode() }
            },
            onConfirmAction = {
                coroutineScope.launch { viewModel.confirmPhoneNumber() }
            },
            onBackAction = { navigator.pop() }
        )
    }
}
