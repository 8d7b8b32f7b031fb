/*
 * Renders the tax-number (NIF) step of sign-up and moves the user on to the e-mail step. A
 * navigator-scoped loyalty card model carries data across steps, while a screen-scoped NIF model
 * holds this step's input state and starts from the shared tax ID. Confirming copies the entered
 * NIF into the shared model before pushing the next screen; emissions from the shared refresh flow
 * push it too.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.nifStep

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import focus.RequestFocusOnLaunch
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.loyalty.LoyaltyCardViewModel
import app.signup.nif.SignUpNifView
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.emailStep.SignUpEmailStepScreen

@Parcelize
class SignUpNifStepScreen : BraviTraScreen() {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // LoyaltyCardViewModel is bound to the navigator (shared across sign-up steps)
        val loyaltyCardViewModel = navigator.getNavigatorScreenModel<LoyaltyCardViewModel>()
        // The assisted factory receives the shared model's current tax ID, so the input starts
        // from whatever value an earlier visit stored there.
        val viewModel = getScreenModel<NifStepViewModel, NifStepViewModel.Factory> { factory ->
            factory.create(loyaltyCardViewModel.taxId)
        }
        val state by viewModel.getStateFlow().collectAsState()
        val scope = rememberCoroutineScope()
        // remember keeps a single FocusRequester across recompositions, so the launch-time focus
        // request targets the same field.
        val focusRequester = remember { FocusRequester() }
        focusRequester.RequestFocusOnLaunch()

        // Navigate to the e-mail step whenever the shared ViewModel signals it
        LaunchedEffect(key1 = loyaltyCardViewModel) {
            loyaltyCardViewModel.refreshFlow.collect {
                navigator.push(SignUpEmailStepScreen())
            }
        }

        // Initialize step on first composition
        LaunchedEffect(key1 = loyaltyCardViewModel) {
            loyaltyCardViewModel.setStep(1)
        }

        SignUpNifView(
            state = state,
            focusRequester = focusRequester,
            confirmAction = {
                scope.launch {
                    // Uses the state from the latest recomposition; while the button is disabled,
                    // a tap does nothing.
                    if (state.isConfirmButtonEnabled) {
                        viewModel.trackEvent()
                        val nif = viewModel.getNif()
                        // Stored before the push, so the shared model already holds the NIF when
                        // the e-mail step appears.
                        loyaltyCardViewModel.setTaxId(nif)
                        navigator.push(SignUpEmailStepScreen())
                    }
                }
            },
            onInput = { nif -> scope.launch { viewModel.updateNif(nif) } },
            inputFilter = { c -> viewModel.isDigit(c) },
        )
    }
}
