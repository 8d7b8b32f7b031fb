package base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import images.ImageSource
import kotlinx.coroutines.launch
import pt.bravitra.app.data.local.flows.FlowData
import resources.ResourcesProvider

/**
 * A step of joining the loyalty programme: the flow data it was started with, its top bar and
 * placeholder image, and the card registration it sends on.
 */
abstract class BaseOnboardingViewModel<T : FlowData>(
    stateHandle: SavedStateHandle,
    protected val resourcesProvider: ResourcesProvider,
) : BaseViewModel(stateHandle) {

    abstract val placeholder: ImageSource?
    abstract val topBarState: ImageSource

    private val topBar = MutableLiveData<ImageSource>()

    /** The top bar as last published by [updateState]. */
    val topBarData: LiveData<ImageSource> = topBar

    @Suppress("UNCHECKED_CAST")
    val flowData: T
        get() = currentFlowData as T

    abstract suspend fun registerCard()

    /** Sends the step on ([registerCard]), from the screen's continue button. */
    fun onContinue() {
        viewModelScope.launch { registerCard() }
    }

    /** Publishes the step's top bar again, after its fields changed. */
    protected fun updateState() {
        topBar.value = topBarState
    }
}
