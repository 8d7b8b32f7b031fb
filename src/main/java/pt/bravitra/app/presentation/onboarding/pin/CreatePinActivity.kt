/*
 * Runs the PIN creation step of onboarding on top of PinBaseActivity. Both the primary and the
 * secondary action end in proceedWithFlow, which clears the navigation action and opens the next
 * onboarding step with the view model's flow data. The secondary action marks skip on the view
 * model first.
 */
package pt.bravitra.app.presentation.onboarding.pin

import adapters.BaseAdapter
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import events.IntroEvent
import events.OnboardingNextStepEvent
import navigation.NavigationAction
import nextstep.openOnboardingNextStep
import pinbase.PinBaseActivity
import progress.CompletionStep
import progress.PinStep
import progress.ProgressStep
import pt.bravitra.app.data.local.flows.OnboardingFlowData

@AndroidEntryPoint
class CreatePinActivity: PinBaseActivity() {

    override val viewModel: CreatePinViewModel by viewModels()

    /**
     * The getter builds a new three-step list on each read.
     */
    override val progressSteps: List<ProgressStep>
        get() = listOf(
            PinStep,
            PinStep.Confirm,
            CompletionStep
        )

    override fun onPrimaryAction() {
        super.onPrimaryAction()
        proceedWithFlow()
    }

    override fun onSecondaryAction() {
        // The flag is set before proceedWithFlow, so it is already in place when the next step
        // opens.
        viewModel.setSkipEnabled(true)
        proceedWithFlow()
    }

    private fun proceedWithFlow() {
        setNavigationAction(NavigationAction.Undefined)
        // The cast throws if flowData is not OnboardingFlowData.
        openOnboardingNextStep(this, viewModel.flowData as OnboardingFlowData)
    }

    override fun createViewState(): BaseAdapter = BaseAdapter()

    override fun onBackPressed() {
        // The view model handles back before the base back handling runs.
        viewModel.handleBack()
        super.onBackPressed()
    }

    override fun handleNavigationPair(pair: Pair<Any, Any?>) {
        when (pair.first) {
            // Any other event is ignored.
            OnboardingNextStepEvent -> progressDialog.show()
        }
    }
}
