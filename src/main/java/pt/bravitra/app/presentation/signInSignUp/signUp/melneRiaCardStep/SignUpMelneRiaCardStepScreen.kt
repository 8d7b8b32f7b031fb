/*
 * Shows one sign-up step whose card details live in a nested navigator, and reports progress to a
 * view model taken from the root navigator. A refresh signal sends the whole flow back to the
 * access-code step.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import app.loyalty.LoyaltyCardViewModel
import cafe.adriel.voyager.transitions.SlideTransition
import pt.bravitra.app.data.remote.models.response.AvailableMelneRiaCardListResponse
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.accessCodeStep.SignUpAccessCodeStepScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep.confirmDetails.SignUpConfirmMelneRiaCardDetailsScreen

@Parcelize
class SignUpMelneRiaCardStepScreen(
    private val response: AvailableMelneRiaCardListResponse
) : BraviTraScreen() {

    @Composable
    override fun Content() {
        val rootNavigator = LocalNavigator.currentOrThrow
        val viewModel: LoyaltyCardViewModel = rootNavigator.getNavigatorScreenModel()

        // An empty card list ends composition with an exception instead of drawing the step.
        if (response.cards.isEmpty()){
            throw IllegalStateException("No cards available")
        }

        LaunchedEffect(viewModel) {
            // Each emission first clears the pending card and then replaces the whole root stack,
            // so the user restarts at the access-code step.
            viewModel.refreshFlow.collect {
                viewModel.setCardToRegister(null)
                rootNavigator.replaceAll(SignUpAccessCodeStepScreen())
            }
        }

        Navigator(
            screen = SignUpConfirmMelneRiaCardDetailsScreen(),
            // Screens that are not BraviTraScreen always allow going back
            onBackPressed = { screen -> (screen as? BraviTraScreen)?.canExit() ?: true },
            key = "SIGN_UP_POUPA_MAIS_CARD",
        ) { navigator ->
            SlideTransition(navigator)

            // Keyed on stack depth, so each push or pop reports the new depth as the step, for
            // example 2 after one push.
            LaunchedEffect(navigator.items.size) {
                viewModel.setStep(navigator.items.size)
            }
        }
    }
}
