/*
 * Hosts the onboarding card tutorial screen. It binds the layout and view model and declares the
 * two progress steps it shows. When the completed-tutorial step arrives, it passes the carried
 * OnboardingFlowData back to the onboarding flow.
 */
package pt.bravitra.app.presentation.onboarding.loyaltycard

import androidx.activity.viewModels

import core.OnboardingFlowStep

import flow.FlowProgressStep
import flow.OnboardingOtherUserCardLinkRequiredStep

import adapters.BaseAdapter

import onboardingflow.OnboardingFlowActivityDelegate

import pt.bravitra.app.data.local.flows.OnboardingFlowData

import pt.bravitra.app.R

class OnboardingCardTutorialActivity: BaseCardTutorialActivity<OnboardingFlowData, OnboardingCardTutorialViewModel>() {
    override val layoutId: Int get() = R.layout.onboarding_card_tutorial_activity
    override val viewModel: OnboardingCardTutorialViewModel by viewModels()
    override val managedLayouStates: BaseAdapter get() = BaseAdapter()

    /**
     * A new two-element list is built on each read, with the link-required step first and its
     * completed state second.
     */
    override val steps: List<FlowProgressStep> get() = listOf(
        OnboardingOtherUserCardLinkRequiredStep,
        OnboardingOtherUserCardLinkRequiredStep.OnboardingOtherUserCardLinkCompleted,
    )

    override fun onFlowSelected(pair: CancelDataPair) {
        when(pair.first) {
            // Only this step is handled and any other step is ignored; a payload that is not
            // OnboardingFlowData makes the cast throw ClassCastException.
            OnboardingFlowStep.OnboardingCardTutorialCompleted -> {
                OnboardingFlowActivityDelegate.openOnboardingFlow(this, pair.second as OnboardingFlowData)
            }
        }
    }
}
