/*
 * Shows the sign-up notifications step and records the user's choice on a LoyaltyCardViewModel
 * held at navigator scope. On entry it sets the step to 1. Both buttons store whether the terms
 * were accepted and then push SignUpRegisterScreen, so either answer leads to registration.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.notificationsStep

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.loyalty.LoyaltyCardViewModel
import app.signup.notifications.SignUpNotificationsView
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.register.SignUpRegisterScreen

@Parcelize
class SignUpNotificationsScreen : BraviTraScreen() {

    @Composable
    override fun Content() {

        val navigator = LocalNavigator.currentOrThrow

        // Navigator scope lets later sign-up screens that request this model see the step and
        // terms flag set here.
        val loyaltyViewModel = navigator.getNavigatorScreenModel<LoyaltyCardViewModel>()

        val scope = rememberCoroutineScope()

        // Keyed on the model, so the step is set when the screen enters composition, not on every
        // recomposition.
        LaunchedEffect(loyaltyViewModel) {
            loyaltyViewModel.setStep(1)
        }

        SignUpNotificationsView(
            notAcceptedAction = {
                scope.launch {
                    // This runs before the push in the same coroutine, so the flag is stored
                    // before the register screen opens.
                    loyaltyViewModel.setTermsAccepted(false)
                    navigator.push(SignUpRegisterScreen())
                }
            },
            acceptedAction = {
                scope.launch {
                    loyaltyViewModel.setTermsAccepted(true)
                    navigator.push(SignUpRegisterScreen())
                }
            },
        )

    }
}
