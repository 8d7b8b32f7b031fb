/*
 * Exposes the walkthrough state as a read-only flow, built once from the resources provider when
 * the view model is created.
 */
package app.garriLia

import app.navigation.screens.BaseViewModel
import app.session.TrackerDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pt.bravitra.app.data.managers.GarriLiaManager
import resources.ResourcesProvider

class GarriLiaWalkthroughViewModel(
    private val garriLiaManager: GarriLiaManager,
    private val resourcesProvider: ResourcesProvider,
    private val analyticsManager: TrackerDispatcher,
) : BaseViewModel() {

    /**
     * Only this class can emit new states; observers read it through the StateFlow view below.
     */
    private val _state: MutableStateFlow<GarriLiaWalkthroughState> =
        MutableStateFlow(GarriLiaWalkthroughState.fromResourcesProvider(resourcesProvider))
    val state: StateFlow<GarriLiaWalkthroughState> = _state

}
