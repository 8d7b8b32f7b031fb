/*
 * Lets the intro activity dismiss the Dalmedex before the game starts by passing the call straight
 * to the injected CoachmarkManager.
 */
package pt.bravitra.app.presentation.jalneVel.intro

import androidx.lifecycle.SavedStateHandle
import app.navigation.screens.BaseViewModel
import app.session.CoachmarkManager

class JalneVelIntroViewModel(
    stateHandle: SavedStateHandle,
    private val coachmarkManager: CoachmarkManager,
) : BaseViewModel() {
    fun dismissDalmedex() {
        coachmarkManager.dismissDalmedex()
    }
}
