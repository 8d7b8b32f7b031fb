package fp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.navigation.screens.BaseViewModel

/** A view model that the steps of one screen share: the steps, in order, and the one the user is on. */
abstract class BaseSharedViewModel(stateHandle: SavedStateHandle = SavedStateHandle()) : BaseViewModel(stateHandle) {

    private var steps: List<ValidationStep> = emptyList()
    private val stepData = MutableLiveData<ValidationStep?>(null)
    val step: LiveData<ValidationStep?> = stepData

    /** The screen's steps; the user starts on the first. */
    fun setSteps(steps: List<ValidationStep>) {
        this.steps = steps
        if (stepData.value !in steps) stepData.value = steps.firstOrNull()
    }

    protected fun moveTo(step: ValidationStep) {
        if (step in steps) stepData.value = step
    }

    /** Leaving the screen starts its steps over. */
    open fun onBackPressed() {
        stepData.value = steps.firstOrNull()
    }
}
