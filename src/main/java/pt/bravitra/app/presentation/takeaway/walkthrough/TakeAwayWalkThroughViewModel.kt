/*
 * Adapts the shared walkthrough view model for take-away: it sets the screen title at creation and
 * supplies the coachmark action that the base class gets through getCoachmarkState.
 */
package pt.bravitra.app.presentation.takeaway.walkthrough

import androidx.lifecycle.SavedStateHandle
import coachmark.CoachmarkManagerContract
import app.ui.util.throttle
import navigation.Navigator
import resources.ResourcesProvider as ResourcesProviderContract
import pt.bravitra.app.R
import walkthrough.WalkThroughViewModel

class TakeAwayWalkThroughViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProviderContract,
    coachmarkManager: CoachmarkManagerContract
) : WalkThroughViewModel(stateHandle, resourcesProvider) {

    /**
     * When called, this marks the coachmark as visualized before navigating back, and the throttle
     * helper wraps the whole action.
     */
    private val coachmarkState: (Unit) -> Unit = throttle {
        coachmarkManager.onVisualized()
        Navigator.navigateBack()
    }

    override fun getCoachmarkState(): (Unit) -> Unit = coachmarkState

    init {
        // Runs once at construction and fills the inherited screenTitle from a string resource.
        screenTitle.value = resourcesProvider.ctx.getString(R.string.takeaway_walkthrough_title)
    }
}
