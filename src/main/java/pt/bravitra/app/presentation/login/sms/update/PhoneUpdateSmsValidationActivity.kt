/*
 * Runs the SMS validation screen for the update-phone flow. Both onBind and onBindFlow cast to the
 * concrete binding and view model, then fill the sent-to message with the new number and start
 * sending the code in a lifecycle-bound coroutine. A close animation, swapped to a flow transition
 * on any flow change, is applied in finish.
 */
package pt.bravitra.app.presentation.login.sms.update

import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import animations.FlowTransitionAnim
import app.databinding.ActivitySmsValidationBinding
import flow.AppFlow
import flow.FlowViewModel
import flow.UpdatePhoneFlow
import pt.bravitra.app.data.local.flows.UpdatePhoneFlowData
import pt.bravitra.app.R
import app.navigation.screens.BaseViewModel

class PhoneUpdateSmsValidationActivity
	: BaseSmsValidationActivity<PhoneUpdateSmsValidationViewModel>() {

	override val viewModel: PhoneUpdateSmsValidationViewModel by viewModels()
	override val flows get() = listOf(UpdatePhoneFlow.SMS_VALIDATION)
	protected fun bindViewModel(binding: ActivitySmsValidationBinding, viewModel: PhoneUpdateSmsValidationViewModel) {
		bindBaseViewModel(binding, viewModel)
		// The string resource is a format pattern whose placeholder takes newNumber from the
		// flow's UpdatePhoneFlowData.
		binding.smsSentMessage.text = getString(R.string.sms_validation_sent_to).format((viewModel.getFlowData<UpdatePhoneFlowData>()).newNumber)
		// lifecycleScope cancels sendCode if the activity is destroyed before it completes.
		lifecycleScope.launch {
			viewModel.sendCode()
		}

	}

	/**
	 * Handles the binding of the view (data binding library).
	 */
	override fun onBind(binding: ViewDataBinding, viewModel: BaseViewModel) {
		// A binding or view model of any other type makes these casts throw ClassCastException.
		bindViewModel(binding as ActivitySmsValidationBinding, viewModel as PhoneUpdateSmsValidationViewModel)
	}

	/**
	 * Applies the current transition anim when the activity closes.
	 */
	override fun finish() {
		super.finish()
		// Called right after super.finish so the chosen animation applies to this close.
		overridePendingTransition(transitionAnim.enterAnim, transitionAnim.exitAnim)
	}

	/**
	 * Transition anim used when the activity closes.
	 */
	private var transitionAnim = createTransitionAnim()
	
	/**
	 * Any flow change switches to the flow transition anim.
	 */
	override fun onFlowChanged(flow: AppFlow) {
		transitionAnim = FlowTransitionAnim()
	}

	override fun onPairReceived(pair: Pair<*, *>) {
	}

	override fun onBindFlow(binding: ViewDataBinding, viewModel: FlowViewModel) {
		bindViewModel(binding as ActivitySmsValidationBinding, viewModel as PhoneUpdateSmsValidationViewModel)
	}

}
