/*
 * Shows the onboarding resume screen and sends the user to other onboarding or phone screens when
 * navigation events arrive. All three binding hooks cast their arguments and go through
 * bindWithViewModel. That method does the base binding and then loads the info row from the flow
 * data after a short pause. The edit action starts a flow-edit activity for a result, and flow
 * data returned with RESULT_OK is saved through the view model. The invite action shares a message
 * built from the first card's number.
 */
package pt.bravitra.app.presentation.onboarding.resume

import account.openOnboardingAccount
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.navigation.screens.BaseViewModel
import app.ui.util.debounce
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.OnboardingResumeBinding
import details.openOnboardingDetails
import events.IntroEvent
import events.OnboardingAccountEvent
import events.OnboardingDetailsEvent
import events.OnboardingNextStepEvent
import events.PhoneRegistrationEvent
import events.PhoneValidationEvent
import events.PhoneVerificationEvent
import flowedit.launchFlowEdit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nextstep.openOnboardingNextStep
import phone.openPhoneValidation
import phone.openPhoneVerification
import phoneregistration.openPhoneRegistration
import progress.ProgressViewModel
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.data.local.flows.PhoneFlowData
import resources.Strings
import resumeactions.ResumeAction
import resumescreen.ResumeScreenViewModel
import sharing.shareText

@AndroidEntryPoint
class OnboardingResumeActivity : ResumeBaseActivity() {

    companion object {}

    override val viewModel: OnboardingResumeViewModel by viewModels()

    /**
     * The cast throws if the view model is not an OnboardingResumeViewModel.
     */
    override fun onBindViewModel(binding: OnboardingResumeBinding, viewModel: ResumeScreenViewModel) {
        bindWithViewModel(binding, viewModel as OnboardingResumeViewModel)
    }

    override fun onBindBinding(binding: ViewDataBinding, viewModel: BaseViewModel) {
        bindWithViewModel(binding as OnboardingResumeBinding, viewModel as OnboardingResumeViewModel)
    }

    override fun onBindBindingModel(binding: ViewDataBinding, o: ProgressViewModel) {
        bindWithViewModel(binding as OnboardingResumeBinding, o as OnboardingResumeViewModel)
    }

    protected fun bindWithViewModel(binding: OnboardingResumeBinding, viewModel: OnboardingResumeViewModel) {
        super.onBindViewModel(binding, viewModel)

        // The coroutine is tied to the activity lifecycle, so it is cancelled if the activity is
        // destroyed during the 100 ms delay.
        lifecycleScope.launch {
            delay(100)
            // The double-bang throws if resumeInfoRow is null. The cast fails if flowData is
            // another type.
            viewModel.loadInfoRow((viewModel.flowData as OnboardingFlowData).resumeInfoRow!!)
        }
    }

    override fun onBackPressed() {
        viewModel.handleBack()
        super.onBackPressed()
    }

    /**
     * Each event has its own cast for the payload, and a mismatched payload throws. Events not
     * listed here are ignored.
     */
    override fun handleNavigationPair(pair: Pair<IntroEvent, Any>) {
        when (pair.first) {
            PhoneVerificationEvent -> openPhoneVerification(this, pair.second as PhoneFlowData)
            OnboardingDetailsEvent -> openOnboardingDetails(this, pair.second as OnboardingFlowData)
            OnboardingAccountEvent -> openOnboardingAccount(this, pair.second as OnboardingFlowData)
            PhoneRegistrationEvent -> openPhoneRegistration(this, pair.second as PhoneFlowData)
            PhoneValidationEvent -> openPhoneValidation(this, pair.second as PhoneFlowData)
            OnboardingNextStepEvent -> openOnboardingNextStep(this, pair.second as OnboardingFlowData)
        }
    }

    /**
     * The launcher is registered as a property initializer, during construction. The Activity
     * Result API requires registration before the activity reaches STARTED.
     */
    private val editFlowLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // A missing intent, extras bundle or key skips saving without any error.
            result.data?.extras?.getParcelable<OnboardingFlowData>("EXTRA_FOR_FLOW_DATA")?.let {
                lifecycleScope.launch {
                    viewModel.saveFlowData(it)
                }
            }
        }
    }

    override fun handleAction(action: ResumeAction) {
        when(action) {
            ResumeAction.EDIT -> {
                editFlowLauncher.launchFlowEdit(
                    this,
                    viewModel.flowData as OnboardingFlowData
                )
            }
            // Invite goes through the debounced wrapper instead of sharing directly.
            ResumeAction.INVITE -> inviteAction(Unit)
            else -> Unit
        }
    }

    private val inviteAction = debounce<Unit>(lifecycleScope) {
        shareText(this,
            String.format(
                getString(Strings.inviteMessage),
                (viewModel.flowData as OnboardingFlowData).cards.first().cardNumber
            ),
            getString(Strings.inviteTitle)
        )
    }
}
