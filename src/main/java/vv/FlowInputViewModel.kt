package vv

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.screens.FlowName
import app.session.TrackerDispatcher
import inputform.InputFormViewModel
import kotlinx.coroutines.launch
import resources.ResourcesProvider

/**
 * The one-field form (activity_phone) of a step of a flow: [model] is the data the flow carries,
 * both buttons send the typed value through [fetchInvoice], and the step's result goes to its
 * screen as a [FlowName] with the data.
 */
abstract class FlowInputViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    analyticsManager: TrackerDispatcher,
) : InputFormViewModel(stateHandle) {

    /** The flow's data, kept with the screen's state. */
    protected var model: Any?
        get() = currentFlowData
        set(value) = updateFlowData(value)

    /** The phone number the form is about. */
    abstract val phoneNumber: LiveData<String>

    /** Sends the typed value; its outcome is the step's result, or an error shown on the field. */
    protected abstract suspend fun fetchInvoice()

    private val submit = View.OnClickListener { viewModelScope.launch { runWithLoading(true) { fetchInvoice() } } }

    override val onButtonClick: View.OnClickListener get() = submit

    override val onActionButtonClick: View.OnClickListener get() = submit

    /** Hands [data] to the screen as the result of [flow]. */
    protected fun setResultAndFinish(flow: FlowName, data: Any?) = sendEvent(flow, data)

    /** The step is done: the form is cleared of what was typed and of any error. */
    protected fun onFlowCompleted() {
        inputText.value = ""
        showError("", false)
    }

    protected fun showError(visible: Boolean, message: String) = showError(message, visible)

    protected fun showError(exception: Throwable) = handleError(exception)
}
