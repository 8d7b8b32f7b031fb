/*
 * Backs the card tutorial screen: a click on continue runs one action that completes the
 * OnboardingCardTutorialCompleted step with the current flowData.
 */
package pt.bravitra.app.presentation.onboarding.loyaltycard

import android.view.View

import androidx.lifecycle.SavedStateHandle

import core.OnboardingFlowStep
import core.newAction

import flow.FlowViewModel

import pt.bravitra.app.data.local.flows.OnboardingFlowData

import resources.ResourcesProvider

class OnboardingCardTutorialViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
) : FlowViewModel(stateHandle) {

    private val continueAction = newAction {
        completeStep(OnboardingFlowStep.OnboardingCardTutorialCompleted, flowData)
    }

    /**
     * Public properties
     */
    val continueClickListener: View.OnClickListener
        get() = View.OnClickListener {
            // Unit is passed because the action needs no input; each read of this getter builds a
            // new listener.
            continueAction(Unit)
        }
}
