/*
 * Hosts the sign-up step where the user enters a phone number to associate a card. It renders the
 * view from the screen model's state and routes typed input, digit filtering, confirm and scan
 * actions back to that model. Owner-lookup events come back from the model as card-owner
 * responses, and their status picks which follow-up screen is pushed. Invalid-grant events go to
 * the loyalty model owned by the parent navigator, and results from the activity's result flow are
 * fed in as phone-number text.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep.associateDifferentCard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import focus.RequestFocusOnLaunch
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.loyalty.LoyaltyCardViewModel
import pt.bravitra.app.data.remote.models.response.CardOwnerResponse
import melneria.signup.card.MelneRiaCardViewModel
import melneria.signup.card.SignUpAssociateMelneRiaCardView
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.main.MainActivity
import pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep.associateDifferentCard.guestRequest.SignUpAssociateMelneRiaCardRequestGuestScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep.associateDifferentCard.nonMemberHolder.SignUpAssociateMelneRiaCardNonMemberHolderScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep.associateDifferentCard.notRegistered.SignUpAssociateMelneRiaCardNotRegisteredScreen

@Parcelize
class SignUpAssociateMelneRiaCardScreen : BraviTraScreen() {

    @Composable
    override fun Content() {
        // The cast throws a ClassCastException unless this screen is shown inside MainActivity,
        // whose result flow and awaitResult are used below.
        val activity = LocalContext.current as MainActivity
        val viewModel = getScreenModel<MelneRiaCardViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        // Requires a parent navigator, so this screen must sit in a nested navigator; at the root
        // the !! throws.
        val loyaltyViewModel = navigator.parent!!.getNavigatorScreenModel<LoyaltyCardViewModel>()

        val uiState by viewModel.uiState.collectAsState()
        val scope = rememberCoroutineScope()
        val focusRequester = remember { FocusRequester() }
        // Moves focus to the input once, when the screen first enters composition.
        focusRequester.RequestFocusOnLaunch()

        // Keyed on the view model, so each collector below runs once per model instance and is
        // cancelled when the screen leaves composition.
        LaunchedEffect(viewModel) {
            viewModel.events.collect { event ->
                val cardOwnerResponse = event as CardOwnerResponse
                // For example, an UnknownCard status pushes the not-registered screen with the
                // model's current card number.
                when (cardOwnerResponse.melneRiaStatus) {
                    LoyaltyCard.MelneRiaStatus.Unapproved -> navigator.push(
                        SignUpAssociateMelneRiaCardRequestGuestScreen(
                            viewModel.currentCardNumber,
                            cardOwnerResponse.maskedPhoneNumber,
                        ),
                    )

                    LoyaltyCard.MelneRiaStatus.UnknownOwner -> navigator.push(
                        SignUpAssociateMelneRiaCardNonMemberHolderScreen(
                            viewModel.currentCardNumber,
                        ),
                    )

                    LoyaltyCard.MelneRiaStatus.UnknownCard -> navigator.push(
                        SignUpAssociateMelneRiaCardNotRegisteredScreen(
                            viewModel.currentCardNumber,
                        ),
                    )

                    else -> throw Exception(
                        "MelneRiaStatus status not allowed: " +
                                "{$cardOwnerResponse}",
                    )
                }
            }
        }

        LaunchedEffect(viewModel) {
            viewModel.invalidGrantEvents.collect {
                loyaltyViewModel.emitInvalidGrant()
            }
        }

        LaunchedEffect(viewModel) {
            // Results from the activity's result flow go through the same text handler as typed
            // input.
            activity.resultFlow.collect { result ->
                viewModel.onPhoneNumberTextChanged(result)
            }
        }

        LaunchedEffect(viewModel) {
            viewModel.events.collect { }
        }
        SignUpAssociateMelneRiaCardView(
            state = uiState,
            focusRequester = focusRequester,
            onInput = {
                scope.launch {
                    viewModel.onPhoneNumberTextChanged(it)
                }
            },
            inputFilter = viewModel::isDigit,
            confirmAction = {
                scope.launch {
                    viewModel.signUp()
                }
            },
            scanAction = {
                scope.launch {
                    // Only waits here; the value it leads to reaches the model through the
                    // result-flow collector above, not through this call.
                    activity.awaitResult()
                }
            },
        )
    }
}
