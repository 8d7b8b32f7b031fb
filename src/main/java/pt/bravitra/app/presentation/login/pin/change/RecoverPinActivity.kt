/*
 * Runs the PIN recovery screen on the shared PIN-change base, with back navigation turned off.
 * Whenever observation starts and after each submit, the entered PIN is cleared and the pending
 * PIN action goes back to Undefined. A Close intro event ends the whole flow and this screen.
 */
package pt.bravitra.app.presentation.login.pin.change

import androidx.activity.viewModels
import events.IntroEvent
import ap.IntroEvents
import fp.ToolbarMenuItem
import adapters.BaseAdapter
import navigation.NavigationAction as UnBouncedAction
import st.FlowUtils
import app.databinding.PinBinding

class RecoverPinActivity : BasePinChangeActivity<RecoverPinViewModel>() {
    /**
     * The view model is created on first access and kept across configuration changes.
     */
    private val viewModelDelegate = viewModels<RecoverPinViewModel>()

    override val viewModel: RecoverPinViewModel
        get() = viewModelDelegate.value

    override val menuItems: List<ToolbarMenuItem>
        get() = listOf(ToolbarMenuItem.Default)

    override fun isBackEnabled(): Boolean = false

    override fun createLayoutConfig(): BaseAdapter = BaseAdapter()

    override fun bindWithViewModel(binding: PinBinding, viewModel: RecoverPinViewModel) {
        super.bindWithViewModel(binding, viewModel)
    }

    override fun onStartObserving() {
        super.onStartObserving()
        resetState()
    }

    override fun onPairResult(pair: Pair<*, *>) {
        // Events other than Close are ignored.
        if ((pair.first as IntroEvent) == IntroEvents.Close) {
            FlowUtils.finishFlow(this)
            finish()
        }
    }

    override fun onSubmitAction() {
        // The submitted flag is set before the entry is cleared for the next PIN.
        viewModel.setSubmitted(true)
        resetState()
    }

    private fun resetState() {
        viewModel.resetPin()
        setPinAction(UnBouncedAction.Undefined)
    }
}
