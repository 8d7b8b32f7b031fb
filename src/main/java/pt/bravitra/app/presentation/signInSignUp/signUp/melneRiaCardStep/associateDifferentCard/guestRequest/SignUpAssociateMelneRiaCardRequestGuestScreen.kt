/*
 * Shows the guest request step for linking a card. The screen's two values go through a factory
 * into its own screen model, whose fixed state drives the view. On confirm, a coroutine stores the
 * card number in a loyalty card model held by the parent navigator, then swaps this screen for the
 * access code step.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep.associateDifferentCard.guestRequest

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
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardToRegister
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.accessCodeStep.SignUpAccessCodeStepScreen
import rallelia.SignUpAssociateMelneRiaCardRequestGuestView

@Parcelize
class SignUpAssociateMelneRiaCardRequestGuestScreen(
    private val melneRiaNumber: String,
    private val maskedPhoneNumber: String,
) : BraviTraScreen() {

    @Composable
    override fun Content() {
        // The `!!` throws if this screen is not inside a nested navigator. Both the shared model
        // and the `replace` call work on that outer navigator, not on the current one.
        val navigator = LocalNavigator.currentOrThrow.parent!!
        // Scoped to the navigator, so it is shared with the other screens it holds
        val loyaltyCardViewModel = navigator.getNavigatorScreenModel<LoyaltyCardViewModel>()
        // This scope is tied to the composition. If the screen leaves composition, a confirm job
        // that is still running is cancelled.
        val viewModelScope = rememberCoroutineScope()

        val viewModel: SignUpAssociateMelneRiaCardRequestGuestViewModel = getScreenModel {
            viewModelFactory: SignUpAssociateMelneRiaCardRequestGuestViewModel.ViewModelFactory ->
            viewModelFactory.create(
                melneRiaNumber = melneRiaNumber,
                maskedPhoneNumber = maskedPhoneNumber
            )
        }

        val state by viewModel.uiState.collectAsState()

        SignUpAssociateMelneRiaCardRequestGuestView(
            state = state,
            confirmAction = {
                viewModelScope.launch {
                    // The card is stored before navigating, so it is already set in the shared
                    // model when the access code screen replaces this one.
                    loyaltyCardViewModel.setCardToRegister(
                        MelneRiaCardToRegister.WithCardNumber(melneRiaNumber)
                    )

                    // `replace` swaps this screen for the next step rather than pushing onto it.
                    navigator.replace(SignUpAccessCodeStepScreen())
                }
            }
        )
    }
}
