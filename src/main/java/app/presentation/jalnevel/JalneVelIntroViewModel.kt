/*
 * View model for the intro screen that forwards coachmark dismissal to the injected
 * CoachmarkManager.
 */
package app.presentation.jalnevel

import app.navigation.screens.BaseViewModel
import app.session.CoachmarkManager

class JalneVelIntroViewModel(
    private val coachmarkManager: CoachmarkManager,
) : BaseViewModel() {

    fun dismissCoachmark() {
        coachmarkManager.dismissCoachmark()
    }
}
