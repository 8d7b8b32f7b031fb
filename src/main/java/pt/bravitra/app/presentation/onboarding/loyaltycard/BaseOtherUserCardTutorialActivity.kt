package pt.bravitra.app.presentation.onboarding.loyaltycard

import androidx.databinding.ViewDataBinding
import app.databinding.OnboardingOtherUserCardTutorialActivityBinding
import app.singletons.bindViewModelVariable
import flow.FlowViewModel
import pt.bravitra.app.data.local.flows.FlowData

/**
 * The card tutorial of a card that another user holds (flow data [F]; [P] the data of the other
 * user, whose card is linked first).
 */
abstract class BaseOtherUserCardTutorialActivity<F : FlowData, P : FlowData, VM : FlowViewModel> : BaseCardTutorialActivity<F, VM>() {

    open fun bindViewModel(binding: OnboardingOtherUserCardTutorialActivityBinding, viewModel: VM) =
        binding.bindViewModelVariable(viewModel)

    override fun bind(binding: ViewDataBinding) =
        bindViewModel(binding as OnboardingOtherUserCardTutorialActivityBinding, viewModel)
}
