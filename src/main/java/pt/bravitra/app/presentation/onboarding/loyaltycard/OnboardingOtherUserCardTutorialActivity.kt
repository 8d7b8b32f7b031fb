/*
 * Hosts the onboarding tutorial for linking another user's card. After the base binding, it pushes
 * the flow's other-user data into the view model. It shows the same two progress steps as the card
 * tutorial. It routes the chosen step: the other-user-required step opens the loyalty card linking
 * flow with PhoneFlowData, and every other step returns to the onboarding flow with
 * OnboardingFlowData.
 */
package pt.bravitra.app.presentation.onboarding.loyaltycard

import androidx.activity.viewModels

import core.OnboardingFlowStep

import flow.FlowProgressStep
import flow.OnboardingOtherUserCardLinkRequiredStep

import adapters.BaseAdapter

import cardlinkingflow.LoyaltyCardLinkingFlowActivityDelegate

import app.databinding.OnboardingOtherUserCardTutorialActivityBinding

import onboardingflow.OnboardingFlowActivityDelegate

import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.data.local.flows.PhoneFlowData

import pt.bravitra.app.R

class OnboardingOtherUserCardTutorialActivity: BaseOtherUserCardTutorialActivity<OnboardingFlowData, PhoneFlowData, OnboardingOtherUserCardTutorialViewModel>() {
    override val layoutId: Int get() = R.layout.onboarding_other_user_card_tutorial_activity
    override val viewModel: OnboardingOtherUserCardTutorialViewModel by viewModels()
    override val managedLayouStates: BaseAdapter get() = BaseAdapter()

    override val steps: List<FlowProgressStep> get() = listOf(
        OnboardingOtherUserCardLinkRequiredStep,
        OnboardingOtherUserCardLinkRequiredStep.OnboardingOtherUserCardLinkCompleted
    )

    override fun bindViewModel(binding: OnboardingOtherUserCardTutorialActivityBinding, viewModel: OnboardingOtherUserCardTutorialViewModel) {
        // The base binding runs first, and the other-user data is set only after it, on every
        // bind.
        super.bindViewModel(binding, viewModel)
        viewModel.setOtherUserData(viewModel.flowData.otherUserData)
    }

    override fun onFlowSelected(pair: CancelDataPair) {
        // Each branch casts pair.second to the type its target flow expects, so a payload of
        // another type throws ClassCastException.
        when(pair.first) {
            OnboardingFlowStep.OnboardingCardTutorialOtherUserRequiredStep -> {
                LoyaltyCardLinkingFlowActivityDelegate.openLoyaltyCardLinkingFlow(this, pair.second as PhoneFlowData)
            }
            else ->
                OnboardingFlowActivityDelegate.openOnboardingFlow(this, pair.second as OnboardingFlowData)
        }
    }
}
