/*
 * Runs the sign-up step where the user confirms an access code against a password held by a
 * loyalty card model shared through the parent navigator. A factory builds the validation model
 * from that password, and the view forwards typed input and the confirm action to that model. Each
 * event from the model opens a biometrics prompt on the on-top navigator. Leaving that prompt
 * pushes the notifications step on the parent navigator and then clears this screen's own stack.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.accessCodeStep.validate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import presentation.designsystem.utils.LocalOnTopNavigator
import app.loyalty.LoyaltyCardViewModel
import accesscode.SignUpInputAccessCodeView
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.accessCodeStep.biometricsPrompt.SignUpBiometricsPromptScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.notificationsStep.SignUpNotificationsScreen
import kotlinx.coroutines.delay
import focus.RequestFocusOnLaunch

@Parcelize
public class SignUpValidateAccessCodeScreen : BraviTraScreen() {

    @Composable
    public override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // The screen must sit inside a nested navigator, because with no parent the !! throws.
        val activityNavigator = navigator.parent!!
        val onTopNavigator = LocalOnTopNavigator.current
        // The model is scoped to the parent navigator, so every screen there shares one instance
        // and its password.
        val loyaltyCardViewModel = activityNavigator.getNavigatorScreenModel<LoyaltyCardViewModel>()
        val viewModel = getScreenModel<AccessCodeValidateViewModel, AccessCodeValidateViewModel.AccessCodeValidateViewModelFactory> { factory ->
            factory.create(loyaltyCardViewModel.password)
        }
        val viewState by viewModel.state.collectAsState()
        val coroutineScope = rememberCoroutineScope()
        val focusRequester = remember { FocusRequester() }
        focusRequester.RequestFocusOnLaunch()
        val keyboardController = LocalSoftwareKeyboardController.current
        LaunchedEffect(Unit) {
            // Every event pushes a new biometrics prompt, and the keyboard is hidden first only
            // when a controller is available.
            viewModel.events.collect {
                if (keyboardController != null) keyboardController.hide()
                onTopNavigator.push(SignUpBiometricsPromptScreen())
            }
        }

        // The flag is kept across recompositions because the effect sees only the current top
        // screen, so it must remember that the prompt was on top earlier.
        val isNavigatingToBiometrics = remember { mutableStateOf(false) }
        // Once the biometrics prompt has been left, continue to the notifications step.
        LaunchedEffect(onTopNavigator.lastItem) {
            if (onTopNavigator.lastItem is SignUpBiometricsPromptScreen) {
                // For example, when the top changes to the prompt the flag becomes true, and a
                // later change to any other screen passes the next check.
                isNavigatingToBiometrics.value = true
            }
            if (onTopNavigator.lastItem !is SignUpBiometricsPromptScreen && isNavigatingToBiometrics.value) {
                activityNavigator.push(
                    SignUpNotificationsScreen(),
                )
                // The local stack is cleared only after the push and a 500 ms pause.
                delay(500L)
                navigator.popAll()
            }
        }

        SignUpInputAccessCodeView(
            state = viewState,
            focusRequester = focusRequester,
            confirmAction = {
                coroutineScope.launch {
                    viewModel.validateAccessCode()
                }
            },
            onInput = {
                coroutineScope.launch {
                    viewModel.setCode(it)
                }
            },
            inputFilter = viewModel::isValidDigit,
        )
    }
}
