/*
 * Shows the sign-up step for a card whose holder is not a member. It builds its screen model from
 * melneRiaNumber and renders that model's state through NonMemberHolderView, wiring in an info
 * dialog and a next action. The next action works on the parent navigator. It clears the card to
 * register on the loyalty card view model shared there, then swaps the whole stack for the
 * access-code step.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep.associateDifferentCard.nonMemberHolder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import dialog.DialogUtils
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.loyalty.LoyaltyCardViewModel
import signup.associate.nonmember.NonMemberHolderView
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.main.MainActivity
import pt.bravitra.app.presentation.signInSignUp.signUp.accessCodeStep.SignUpAccessCodeStepScreen
import pt.bravitra.app.R

/**
 * Parcelized so melneRiaNumber is kept when the screen is saved and restored with the navigator
 * state.
 */
@Parcelize
class SignUpAssociateMelneRiaCardNonMemberHolderScreen(
    private val melneRiaNumber: String,
) : BraviTraScreen() {

    @Composable
    override fun Content() {
        val context = LocalContext.current as MainActivity
        // The parent navigator is used so that the shared view model and replaceAll act on the
        // outer flow; the !! throws if this screen is not hosted inside a nested navigator.
        val navigator = LocalNavigator.currentOrThrow.parent!!
        // Scoped to the parent navigator, so other screens under it get the same instance.
        val loyaltyCardViewModel: LoyaltyCardViewModel = navigator.getNavigatorScreenModel()
        val scope = rememberCoroutineScope()
        val screenModel: SignUpAssociateMelneRiaCardNonMemberHolderViewModel =
            getScreenModel<SignUpAssociateMelneRiaCardNonMemberHolderViewModel, SignUpAssociateMelneRiaCardNonMemberHolderViewModel.Factory> { factory ->
                factory.create(melneRiaNumber)
            }

        val state = screenModel.uiState.collectAsState().value
        // format puts melneRiaNumber into the placeholder of the title string.
        val infoTitle = stringResource(R.string.non_member_holder_info_title).format(melneRiaNumber)
        val infoMessage = stringResource(R.string.non_member_holder_info_message)
        val onInfoClick: () -> Unit = {
            DialogUtils.show(
                context,
                infoTitle,
                infoMessage
            )
        }
        val onNextButtonClick: () -> Unit = {
            scope.launch {
                // The pending card is cleared before the stack is replaced, so the access-code
                // step starts with no card set.
                loyaltyCardViewModel.setCardToRegister(null)
                // replaceAll drops every earlier screen, so back navigation cannot return to this
                // step.
                navigator.replaceAll(SignUpAccessCodeStepScreen())
            }
        }

        NonMemberHolderView(state, onInfoClick, onNextButtonClick)
    }
}
