/*
 * Shows the resume screen for the available-cards flow, starting with
 * LoyaltyCardFlow.AvailableCards and returning RESULT_OK once a flow completes. handleResult turns
 * each (Screen, LoyaltyCardFlowData) pair into UI: the info screen opens a dialog, and a
 * loyalty-card screen opens a status view with an add button. Resume actions are ignored here.
 */
package pt.bravitra.app.presentation.home.loyaltycard.resume

import androidx.activity.viewModels
import cardstatus.showLoyaltyCardStatus
import dialogs.showInfoDialog
import app.singletons.InteractionSource
import flows.LoyaltyCardFlow
import pt.bravitra.app.data.local.flows.LoyaltyCardFlowData
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import resumeactions.ResumeAction
import resumeitems.InfoScreen
import resumeitems.LoyaltyCardScreen
import app.navigation.screens.Screen

class AvailableCardsResumeActivity : AvailableCardsResumeBase() {

    override val viewModel: AvailableCardsResumeViewModel by viewModels()

    override fun onBackPressed() {
        // The view model is told before super runs, while the activity is still in place.
        viewModel.onBackPressed()
        super.onBackPressed()
    }

    override fun getInitialFlows(): List<InteractionSource> {
        return listOf(LoyaltyCardFlow.AvailableCards)
    }

    override fun onFlowCompleted(flow: InteractionSource) {
        // RESULT_OK is set for every completed flow, whichever one it is.
        setResult(RESULT_OK)
    }

    override fun handleResult(pair: Pair<Screen, LoyaltyCardFlowData>) {
        when (pair.first) {

            InfoScreen -> {
                showInfoDialog(
                    request = viewModel.getInfoData(),
                )
            }
            is LoyaltyCardScreen -> {
                val data = pair.second
                // Pending, UnknownOwner or Unapproved cards show pendingText instead of a number;
                // for example, an Unapproved card shows its pending text, and any other status
                // shows cardNumber.
                val message = when (data.status) {
                    LoyaltyCard.MelneRiaStatus.Pending,
                    LoyaltyCard.MelneRiaStatus.UnknownOwner,
                    LoyaltyCard.MelneRiaStatus.Unapproved -> data.pendingText
                    else -> data.cardNumber
                }

                // Unlike the card-registration screen, this one asks for the add button.
                showLoyaltyCardStatus(
                    message = message,
                    status = data.status,
                    showAddButton = true,
                )
            }
            else -> {
                // Empty branch
            }
        }
    }

    /**
     * All actions are ignored on this screen.
     */
    override fun onAction(action: ResumeAction) {}

}
