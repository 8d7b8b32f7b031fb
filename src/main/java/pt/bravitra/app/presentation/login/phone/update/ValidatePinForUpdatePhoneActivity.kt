/*
 * Confirms the PIN before a phone update. Navigation follows onAuthenticationState rather than
 * flow results, which this screen ignores.
 */
package pt.bravitra.app.presentation.login.phone.update

import adapters.BaseAdapter
import androidx.activity.viewModels
import auth.NavigationAction
import events.IntroEvent
import app.singletons.InteractionSource as Flow
import flows.PhoneFlow
import flows.PinFlow
import navigation.openNextScreen
import pt.bravitra.app.data.local.flows.UpdatePhoneFlowData

class ValidatePinForUpdatePhoneActivity : BaseValidatePinActivity() {

    override val viewModel: ValidatePinForUpdatePhoneViewModel by viewModels()

    /**
     * Invalid authentication goes to onInvalidAuthentication. On success, the view model's
     * flowData is cast to UpdatePhoneFlowData and passed to the next screen. Every other state is
     * ignored.
     */
    override fun onAuthenticationState(state: NavigationAction) {
        when (state) {
            NavigationAction.InvalidAuthentication -> onInvalidAuthentication()
            NavigationAction.Authenticated -> openNextScreen(viewModel.flowData as UpdatePhoneFlowData)
            else -> {}
        }
    }

    override fun createStateHolder(): BaseAdapter {
        return BaseAdapter()
    }

    override fun getRequiredFlows(): List<Flow> {
        return listOf(PhoneFlow, PinFlow)
    }

    override fun handleFlowResult(pair: Pair<IntroEvent, Any?>) {
    }

}
