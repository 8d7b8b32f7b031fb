/*
 * Hosts phone-number entry inside PhoneFlow and PinFlow. When its view model emits NEXT, it passes
 * the update data on to PIN validation.
 */
package pt.bravitra.app.presentation.login.phone.update

import adapters.BaseAdapter
import androidx.activity.viewModels
import events.CreatePhoneEvents
import events.IntroEvent
import app.singletons.InteractionSource as Flow
import flows.PhoneFlow
import flows.PinFlow
import pt.bravitra.app.data.local.flows.UpdatePhoneFlowData
import validation.openValidatePin

class CreatePhoneActivity : BaseCreatePhoneActivity() {

    override val viewModel: CreatePhoneViewModel by viewModels()

    override fun createStateHolder(): BaseAdapter {
        return BaseAdapter()
    }

    override fun getRequiredFlows(): List<Flow> {
        return listOf(PhoneFlow, PinFlow)
    }

    /**
     * Only the NEXT event is acted on. Its payload must be UpdatePhoneFlowData, or the cast throws
     * ClassCastException.
     */
    override fun handleFlowResult(pair: Pair<IntroEvent, Any?>) {
        when (pair.first) {
            CreatePhoneEvents.NEXT -> {
                val flowData = (pair.second as UpdatePhoneFlowData)
                openValidatePin(flowData)
            }
        }
    }
}
