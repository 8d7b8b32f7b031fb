/*
 * Shows the card-confirmation step of sign-up and lets the user pick, change or confirm a card.
 * Phone number and available cards come from a screen model shared on the parent navigator and
 * seed this screen's own model, whose state drives the view. Picking a card updates that model.
 * Confirming stores the chosen card in the shared model, then opens the access code step on the
 * parent navigator.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep.confirmDetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.signup.confirmdetails.SignUpConfirmMelneRiaCardDetailsView
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.accessCodeStep.SignUpAccessCodeStepScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep.associateDifferentCard.SignUpAssociateMelneRiaCardScreen
import app.loyalty.LoyaltyCardViewModel

@Parcelize
class SignUpConfirmMelneRiaCardDetailsScreen(): BraviTraScreen() {
    
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // The sign-up flow and its shared screen model live on the parent navigator
        val signUpNavigator = navigator.parent!!
        val loyaltyViewModel: LoyaltyCardViewModel = signUpNavigator.getNavigatorScreenModel()
        val screenModel = getScreenModel<ConfirmDetailsModel, ConfirmDetailsModel.ConfirmDetailsModelFactory> { factory ->
            factory.create(
                phoneNumber = loyaltyViewModel.phoneNumber,
                availableMelneRiaCardListResponse = loyaltyViewModel.availableMelneRiaCardListResponse
            )
        }
        val state = screenModel.state.collectAsState()
        val coroutineScope = rememberCoroutineScope()
        
        SignUpConfirmMelneRiaCardDetailsView(
            state = state.value,
            associateAnotherCardAction = {
                navigator.push(SignUpAssociateMelneRiaCardScreen())
            },
            associateAction = {
                coroutineScope.launch {
                    val selectedCard = screenModel.findSelectedCard()
                    // The card is stored before the push, so it is already set when the access
                    // code step opens.
                    loyaltyViewModel.setCardToRegister(selectedCard)
                    
                    signUpNavigator.push(SignUpAccessCodeStepScreen())
                }
            },
            onCardNumberSelected = { cardNumber ->
                coroutineScope.launch {
                    // The selected card number is passed as the card id.
                    screenModel.selectCard(cardId = cardNumber)
                }
            }
        )
        
    }
}
