package flow

import androidx.lifecycle.SavedStateHandle
import app.navigation.screens.BaseViewModel

/**
 * View model of a step of a multi-step flow: the data the flow carries from step to step is
 * [flowData].
 */
abstract class FlowViewModel(stateHandle: SavedStateHandle = SavedStateHandle()) : BaseViewModel(stateHandle) {

    val flowData: Any?
        get() = currentFlowData
}
