/*
 * Shows the resume screen after a loyalty card registration and returns RESULT_OK once a flow
 * completes. A loyalty-card screen result becomes a status view with the same message rules as the
 * available-cards screen, but without setting showAddButton. The INVITE action builds an invite
 * text from a string resource and the card number in the view model's flow data, then opens a
 * share request.
 */
package pt.bravitra.app.presentation.home.loyaltycard.resume

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cardstatus.showLoyaltyCardStatus
import app.ui.util.throttleClick
import app.singletons.InteractionSource
import pt.bravitra.app.data.local.flows.LoyaltyCardFlowData
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import app.di2.StringRes
import resumeactions.ResumeAction
import resumeitems.LoyaltyCardScreen
import app.navigation.screens.Screen
import sharing.shareText

class CardRegistrationResumeActivity : CardRegistrationResumeBase() {

    override val viewModel: CardRegistrationResumeViewModel by viewModels()

    override fun onBackPressed() {
        // The view model is notified first, so it sees the back press before super handles it.
        viewModel.onBackPressed()
        super.onBackPressed()
    }

    override fun onFlowCompleted(flow: InteractionSource) {
        setResult(RESULT_OK)
    }

    override fun handleResult(pair: Pair<Screen, LoyaltyCardFlowData>) {
        when (pair.first) {
            LoyaltyCardScreen -> {
                val data = pair.second
                // Statuses still waiting on approval or ownership show pendingText; every other
                // status shows the card number.
                val message = when (data.status) {
                    LoyaltyCard.MelneRiaStatus.Pending,
                    LoyaltyCard.MelneRiaStatus.UnknownOwner,
                    LoyaltyCard.MelneRiaStatus.Unapproved -> data.pendingText
                    else -> data.cardNumber
                }

                // showAddButton is not passed, so it takes whatever default showLoyaltyCardStatus
                // declares.
                showLoyaltyCardStatus(
                    message = message,
                    status = data.status,
                )
            }
            else -> {
                // Empty branch
            }
        }
    }

    override fun onAction(action: ResumeAction) {
        // INVITE is the only action handled; the invite lambda takes Unit, so it is called with
        // Unit.
        when (action) {
            ResumeAction.INVITE -> inviteAction(Unit)
            else -> {
                // Empty branch
            }
        }
    }

    /**
     * throttleClick builds this handler once per activity instance, tied to the activity's
     * lifecycleScope.
     */
    private val inviteAction: (Unit) -> Unit = throttleClick(lifecycleScope) {
        // invite_message is a format template whose argument is the card number. The cast throws
        // ClassCastException if the flow data is not LoyaltyCardFlowData.
        val message = String.format(
            getString(StringRes.invite_message),
            (viewModel.getFlowData() as LoyaltyCardFlowData).cardNumber,
        )

        // The invite_title string is used as the title of the share request.
        shareText(
            message = message,
            sharingTitle = getString(StringRes.invite_title),
        )
    }
}
