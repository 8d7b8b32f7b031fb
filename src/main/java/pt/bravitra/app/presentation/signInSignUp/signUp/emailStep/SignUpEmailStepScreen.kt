/*
 * Hosts the email part of sign-up inside a nested navigator. When the LoyaltyCardViewModel reports
 * a verified code, it replaces the whole outer stack with the next step. The view model is scoped
 * to the outer navigator, so it is shared with the other sign-up screens. The nested stack always
 * starts with email input, and it adds the validation screen when that is requested and an email
 * is already known. Every change in the nested stack's depth is reported to the view model as the
 * current step.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.emailStep

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.accessCodeStep.SignUpAccessCodeStepScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.emailStep.input.SignUpInputEmailScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.emailStep.validation.SignUpEmailValidationScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep.SignUpMelneRiaCardStepScreen
import app.loyalty.LoyaltyCardViewModel
import cafe.adriel.voyager.transitions.SlideTransition

@Parcelize
class SignUpEmailStepScreen(
    private val goToValidationIfAvailable: Boolean = false
) : BraviTraScreen() {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = navigator.getNavigatorScreenModel<LoyaltyCardViewModel>()
        // remember keeps this initial stack fixed across recompositions. For example, with the
        // flag true and a stored email, there are two screens, so the user starts on validation
        // with input beneath it.
        val newAccountEmailStepScreens = remember {
            if(goToValidationIfAvailable && viewModel.email.isNullOrEmpty().not()) {
                listOf(SignUpInputEmailScreen(), SignUpEmailValidationScreen())
            } else {
                listOf(SignUpInputEmailScreen())
            }
        }

        // Keyed on the view model instance, so collection restarts only if a different instance is
        // returned.
        LaunchedEffect(viewModel) {
            viewModel.verifyCodeFlow.collect {
                viewModel.setEmail(null)
                // replaceAll discards the email screens, so back navigation cannot return to them.
                // The next screen depends on whether cards are available.
                if (viewModel.hasAvailableCards()) {
                    navigator.replaceAll(SignUpMelneRiaCardStepScreen(viewModel.availableMelneRiaCardListResponse))
                } else {
                    navigator.replaceAll(SignUpAccessCodeStepScreen())
                }
            }
        }

        Navigator(
            screens = newAccountEmailStepScreens,
            onBackPressed = { (it as? BraviTraScreen)?.canExit() ?: true },
            key = "SIGN_UP_EMAIL"
        ) { navigator ->
            SlideTransition(navigator)
            // This navigator is the nested one, which shadows the outer. Keying on its size
            // updates the step on every push or pop, for example 2 once validation is on top.
            LaunchedEffect(navigator.items.size) {
                viewModel.setStep(navigator.items.size)
            }
        }
    }
}
