/*
 * Starts a phone update inside PhoneFlow and PinFlow, using its own layout and UpdatePhoneAdapter.
 * A NEXT event sends the user to authenticated PIN entry, and completion of PhoneFlow sets the
 * activity result to OK.
 */
package pt.bravitra.app.presentation.login.phone.update

import adapters.UpdatePhoneAdapter
import androidx.activity.viewModels
import events.IntroEvent
import events.UpdatePhoneEvents
import app.singletons.InteractionSource as Flow
import flows.PhoneFlow
import flows.PinFlow
import navigation.openPinAuthenticated
import pt.bravitra.app.data.local.flows.PhoneFlowData
import pt.bravitra.app.R

class UpdatePhoneActivity: BaseUpdatePhoneActivity() {

    override val viewModel: UpdatePhoneViewModel by viewModels()

    override val layoutId: Int
        get() = R.layout.activity_update_phone

    override fun createStateHolder(): UpdatePhoneAdapter {
        return UpdatePhoneAdapter()
    }

    override fun getRequiredFlows(): List<Flow> {
        return listOf(PhoneFlow, PinFlow)
    }

    /**
     * Only PhoneFlow completion sets RESULT_OK; PinFlow completion leaves the result unchanged.
     */
    override fun onFlowCompleted(flow: Flow) {
        when (flow) {
            PhoneFlow -> setResult(RESULT_OK)
        }
    }

    override fun handleFlowResult(pair: Pair<IntroEvent, Any?>) {
        when (pair.first) {
            UpdatePhoneEvents.NEXT -> {
                // The NEXT payload must be PhoneFlowData, or the cast throws.
                val flowData = (pair.second as PhoneFlowData)
                openPinAuthenticated(flowData)
            }
        }
    }

}
