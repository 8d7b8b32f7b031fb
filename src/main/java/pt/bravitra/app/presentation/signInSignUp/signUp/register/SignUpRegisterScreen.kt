/*
 * Shows the registration view while the shared loyalty card model submits the chosen card, then
 * navigates according to the outcome.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.register

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import app.loyalty.LoyaltyCardViewModel
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.success.SignUpSuccessScreen
import signup.register.SignUpRegisterView

@Parcelize
class SignUpRegisterScreen : BraviTraScreen() {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Throws if this screen is not hosted inside a nested navigator.
        val parentNavigator = navigator.parent!!
        // Scoped to the navigator, so this is the same model instance used by the earlier steps of
        // this nested flow.
        val screenModel = navigator.getNavigatorScreenModel<LoyaltyCardViewModel>()

        LaunchedEffect(screenModel) {
            setExitGuard { false }
            screenModel.submitCard()
        }

        LaunchedEffect(screenModel) {
            screenModel.submitMelneRiaFailureFlow.collect {
                // On failure, goes back one screen within the nested navigator.
                navigator.pop()
            }
        }
        LaunchedEffect(screenModel) {
            screenModel.submitMelneRiaSuccessFlow.collect {
                // On success, replaces the screen on the parent navigator, leaving the whole
                // nested sign-up flow.
                parentNavigator.replace(SignUpSuccessScreen())
            }
        }

        SignUpRegisterView()
    }
}
