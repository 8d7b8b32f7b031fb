/*
 * Shows the email step of sign-up and connects its view to two models: a flow-wide loyalty model
 * and a per-screen email model. Email edits go to the email model. A submit sends the email
 * model's current address to the loyalty model. Each attempt the loyalty model emits hides the
 * keyboard and pushes the validation screen.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.emailStep.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.loyalty.LoyaltyCardViewModel
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import focus.RequestFocusOnLaunch
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.emailStep.validation.SignUpEmailValidationScreen
import signup.email.ui.SignUpInputEmailView

@Parcelize
class SignUpInputEmailScreen : BraviTraScreen() {

    @Composable
    override fun Content() {
        val rootNavigator = LocalNavigator.currentOrThrow
        // The `!!` throws unless this screen runs inside a nested navigator, because the shared
        // model is scoped to that parent.
        val authNavigator = rootNavigator.parent!!

        // Shared across the sign-up steps, so it is scoped to the flow navigator
        val loyaltyViewModel = authNavigator.getNavigatorScreenModel<LoyaltyCardViewModel>()
        // The email model starts from the address the shared model already holds, or from an empty
        // string when that is null.
        val viewModel = getScreenModel<EmailInputViewModel, EmailInputViewModel.EmailInputFactory> { factory ->
            factory.create(loyaltyViewModel.email ?: "")
        }

        val isLoading by loyaltyViewModel.loadingFlow.collectAsState()
        val viewState by viewModel.uiState.collectAsState()

        val scope = rememberCoroutineScope()

        val emailFocusRequester = remember { FocusRequester() }

        emailFocusRequester.RequestFocusOnLaunch()
        val keyboardController = LocalSoftwareKeyboardController.current

        LaunchedEffect(loyaltyViewModel) {
            // The guard reads the loading flow when it is checked, so leaving is refused while a
            // request is loading.
            setExitGuard { !loyaltyViewModel.loadingFlow.value }

            // This collection lasts as long as the effect and restarts only if the loyalty model
            // instance changes.
            loyaltyViewModel.attempts.collect {
                // Close the keyboard before moving on to the validation step
                if (keyboardController != null) {
                    keyboardController.hide()
                }
                rootNavigator.push(SignUpEmailValidationScreen())
            }
        }

        SignUpInputEmailView(
            viewState,
            isLoading,
            emailFocusRequester,
            {
                scope.launch {
                    // The email is read from the email model when the tap happens.
                    loyaltyViewModel.submitSignUp(viewModel.email)
                }
            },
            { emailValue ->
                scope.launch {
                    // Each edit is forwarded in its own coroutine.
                    viewModel.submitEmail(emailValue)
                }
            },
            viewModel::isValidEmailChar
        )
    }
}
