package flow

import androidx.lifecycle.SavedStateHandle
import app.navigation.screens.BaseViewModel

/**
 * View model of a step of a multi-step flow: the data the flow carries from step to step is
 * [flowData].
 */
abstract class FlowViewModel(stateHandle: SavedStateHandle = SavedStateHandle()) : BaseViewModel(stateHandle) {

    open val flowData: Any?
        get() = currentFlowData

    /** Completes [step] of the flow: the screen answers it, opening what comes next with [data]. */
    fun completeStep(step: Any, data: Any?) = emitEvent(step, data)
}
