/*
 * Supplies the walkthrough pager's action button, which records that the walkthrough was seen and
 * then closes it.
 */
package pt.bravitra.app.presentation.landing.walkthrough

import androidx.lifecycle.SavedStateHandle

import app.session.CoachmarkManager

import navigation.NavigationAction
import navigation.clickAction
import navigation.navigate

import pager.PagerViewModel

import resources.ResourcesProvider

class AppWalkThroughViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    coachmarkManager: CoachmarkManager
) : PagerViewModel(stateHandle, resourcesProvider) {

    /**
     * The walkthrough is marked as shown before the CLOSE navigation, which is the action
     * AppWalkThroughActivity finishes on.
     */
    private val actionClick = clickAction {
        coachmarkManager.setWalkThroughShown()
        navigate(NavigationAction.CLOSE)
    }

    override fun onActionClick() = actionClick
}
