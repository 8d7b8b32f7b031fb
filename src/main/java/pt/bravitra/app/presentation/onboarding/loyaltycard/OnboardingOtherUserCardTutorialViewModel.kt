package pt.bravitra.app.presentation.onboarding.loyaltycard

import android.view.View
import androidx.lifecycle.SavedStateHandle
import core.OnboardingFlowStep
import core.newAction
import flow.FlowViewModel
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.data.local.flows.PhoneFlowData

/**
 * The tutorial of a card that another user holds: going on first links that user's card when their
 * data is known, else the onboarding goes on.
 */
class OnboardingOtherUserCardTutorialViewModel(stateHandle: SavedStateHandle) : FlowViewModel(stateHandle) {

    override val flowData: OnboardingFlowData
        get() = super.flowData as OnboardingFlowData

    private var otherUserData: PhoneFlowData? = null

    fun setOtherUserData(data: PhoneFlowData?) {
        otherUserData = data
    }

    private val continueAction = newAction {
        val otherUser = otherUserData
        if (otherUser != null) {
            completeStep(OnboardingFlowStep.OnboardingCardTutorialOtherUserRequiredStep, otherUser)
        } else {
            completeStep(OnboardingFlowStep.OnboardingCardTutorialCompleted, flowData)
        }
    }

    val continueClickListener: View.OnClickListener
        get() = View.OnClickListener { continueAction(Unit) }
}
