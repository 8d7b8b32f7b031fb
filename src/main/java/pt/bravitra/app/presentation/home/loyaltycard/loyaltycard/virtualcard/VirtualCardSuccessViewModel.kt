package pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard

import android.view.View
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsEvent
import app.navigation.screens.BaseViewModel
import extensions.NavigationTarget
import extensions.createThrottledAction
import extensions.navigate
import resources.ResourcesProvider
import app.session.LoyaltyRepository
import app.session.TrackerDispatcher

class VirtualCardSuccessViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    private val analyticsManager: TrackerDispatcher,
    private val loyaltyCardManager: LoyaltyRepository
) : BaseViewModel(stateHandle) {

    /**
     * Suspends until the club codes are refreshed, so it must be called from a coroutine.
     */
    suspend fun loadLoyaltyCard(){
        loyaltyCardManager.refreshClubsCodes()
    }

    // Uses the helper's default delay
    private val timeoutAction = createThrottledAction {
        navigate(NavigationTarget.HomeScreen)
    }

    /**
     * The view argument is passed on to handleClick, which ignores it.
     */
    fun createClickListener(): View.OnClickListener = View.OnClickListener { view ->
            handleClick(view)
    }

    private fun handleClick(view: View) {
            analyticsManager.trackEvent(
                AnalyticsEvent.VirtualCard.SuccessButtonClicked
            )
        // Navigation goes through the throttled action rather than calling navigate directly,
        // while the event above is tracked on every click.
        timeoutAction(Unit)
    }

    fun logScreenShown(){
        analyticsManager.trackEvent(
            AnalyticsEvent.VirtualCard.SuccessScreenShown
        )
    }
}
