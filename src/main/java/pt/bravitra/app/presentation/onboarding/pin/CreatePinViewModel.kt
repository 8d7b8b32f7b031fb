package pt.bravitra.app.presentation.onboarding.pin

import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import app.auth2.VerificationViewModel
import pt.bravitra.app.R
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import resources.ResourcesProvider

/**
 * The onboarding's PIN step: the PIN typed goes on in the flow data; the step may be skipped
 * instead.
 */
class CreatePinViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
) : VerificationViewModel(stateHandle) {

    val flowData: Any? get() = currentFlowData

    private val pinTyped = Observer<String> { pin ->
        if (pin.isNotEmpty()) {
            updateFlowData((currentFlowData as OnboardingFlowData).copy(pin = pin))
        }
    }

    init {
        titleText.value = resourcesProvider.getString(R.string.pin_header)
        subtitleText.value = resourcesProvider.getString(R.string.insert_pin_subtitle)
        codeText.observeForever(pinTyped)
    }

    fun setSkipEnabled(skip: Boolean) {
        updateFlowData((currentFlowData as OnboardingFlowData).copy(pinSkipped = skip))
    }

    /** Leaving the step forgets the PIN typed. */
    fun handleBack() {
        codeText.value = ""
    }

    override fun onCleared() {
        codeText.removeObserver(pinTyped)
    }
}
