package navigation

import android.view.View
import eventbus.AppEventBus
import events.Event

/**
 * What a screen's navigation is set to do next (none yet when Undefined), or what an open screen is
 * told to do by its view model, through [AppEventBus].
 */
sealed interface NavigationAction {
    object Undefined : NavigationAction
    object CLOSE : NavigationAction
    object BACK : NavigationAction
}

/** Tells the open screen to do [action]; the screen that observes the bus handles it once. */
fun navigate(action: NavigationAction) = AppEventBus.navigate(object : Event() {
    override fun payload(): Pair<Any?, Any?> = Pair(action, null)
})

/** A click listener that runs [action]. */
fun clickAction(action: () -> Unit) = View.OnClickListener { action() }

/** The view models' way back: the open screen is told to go [NavigationAction.BACK]. */
object Navigator {
    fun navigateBack() = navigate(NavigationAction.BACK)
}
