/*
 * Holds the walkthrough state, built once at construction and exposed read-only. skip marks the
 * walkthrough as completed through the coachmark manager.
 */
package app.walkthrough

import app.navigation.screens.BaseViewModel
import app.session.CoachmarkManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import resources.ResourcesProvider

class AppWalkThroughViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val dalmedexAgent: CoachmarkManager
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(
        AppWalkThroughState.create(resourcesProvider)
    )

    /**
     * Exposed as the read-only StateFlow type, so callers cannot replace the state.
     */
    val state: StateFlow<AppWalkThroughState> = mutableState

    fun skip() {
        dalmedexAgent.completeWalkthrough()
    }
}
