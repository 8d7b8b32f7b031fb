/*
 * Runs the access-code part of sign-up in its own nested navigator, which starts at the
 * access-code input screen and slides between steps. Whenever the nested stack changes depth, that
 * depth goes to a screen model scoped to the outer navigator. Screens sharing that model can then
 * read the current step number.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.accessCodeStep

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.transitions.SlideTransition
import kotlinx.parcelize.Parcelize
import app.loyalty.LoyaltyCardViewModel
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.accessCodeStep.input.SignUpInputAccessCodeScreen

@Parcelize
class SignUpAccessCodeStepScreen : BraviTraScreen() {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Scoped to the outer navigator, not this screen, so one instance persists while screens
        // are pushed and popped inside the nested stack.
        val screenModel = navigator.getNavigatorScreenModel<LoyaltyCardViewModel>()
        Navigator(
            SignUpInputAccessCodeScreen(),
            // Screens outside BraviTraScreen always allow going back
            onBackPressed = { (it as? BraviTraScreen)?.canExit() ?: true },
            key = "SIGN_UP_ACCESS_CODE"
        ) { stepNavigator ->
            SlideTransition(stepNavigator)
            // Keyed on stack size: pushing a second screen calls setStep(2), and popping back
            // calls setStep(1).
            LaunchedEffect(stepNavigator.items.size) {
                screenModel.setStep(stepNavigator.items.size)
            }
        }
    }
}
