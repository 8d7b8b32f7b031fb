package pt.bravitra.app.presentation.jalneVel.intro

import events.NavigationEvent
import pt.bravitra.app.presentation.jalneVel.JalneVelBaseActivity

/** Base of the shake game's intro: the game's activity base, its destinations handled by [handleNavigationEvent]. */
abstract class JalneVelIntroBaseActivity : JalneVelBaseActivity() {

    open fun handleNavigationEvent(navigationEvent: NavigationEvent) = super.onNavigationEvent(navigationEvent)

    final override fun onNavigationEvent(navigationEvent: NavigationEvent) = handleNavigationEvent(navigationEvent)
}
