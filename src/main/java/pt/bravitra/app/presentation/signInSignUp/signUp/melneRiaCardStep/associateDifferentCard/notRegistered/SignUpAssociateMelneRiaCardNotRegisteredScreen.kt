/*
 * Shows a "card not registered" summary for the given card number. On confirm, it clears the card
 * queued in the flow-wide loyalty card view model and moves on to the access code step. Its own
 * view model is built through its factory with the card number. The loyalty card view model comes
 * from the parent navigator, so every screen hosted there shares the same instance.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep.associateDifferentCard.notRegistered

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.loyalty.LoyaltyCardViewModel
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.accessCodeStep.SignUpAccessCodeStepScreen
import app.signup.SignUpAssociateMelneRiaCardNotRegisteredView

@Parcelize
class SignUpAssociateMelneRiaCardNotRegisteredScreen(
    private val melneRiaNumber: String
) : BraviTraScreen() {
    @Composable
    override fun Content() {
        val viewModel =
            getScreenModel<SignUpAssociateMelneRiaCardNotRegisteredViewModel, SignUpAssociateMelneRiaCardNotRegisteredViewModel.ViewModelFactory> { factory ->
                factory.create(melneRiaNumber)
            }
        val coroutineScope = rememberCoroutineScope()
        // The shared view model lives on the navigator that hosts the whole flow
        val navigator = LocalNavigator.currentOrThrow.parent!!
        val loyaltyCardViewModel = navigator.getNavigatorScreenModel<LoyaltyCardViewModel>()
        val state by viewModel.state.collectAsState()
        SignUpAssociateMelneRiaCardNotRegisteredView(
            state = state,
            confirmAction = {
                coroutineScope.launch {
                    // Sets the card to register back to null, so the steps that follow see no card
                    // chosen.
                    loyaltyCardViewModel.setCardToRegister(null)
                    // Pushing onto the parent navigator makes the access code step a sibling in
                    // the flow.
                    navigator.push(SignUpAccessCodeStepScreen())
                }
            }
        )
    }
}
