/*
 * Drives the virtual-card success screen: it refreshes the loyalty club codes when asked, records
 * an analytics event when the screen is shown, and handles the button click. A click records its
 * own event, then calls the throttle-wrapped action that navigates to the home screen.
 */
package pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard

import android.view.View
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsEvent
import app.navigation.screens.BaseViewModel
import app.navigation.screens.HomeScreen
import app.ui.util.throttle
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
     * Suspends for as long as the repository's club-code refresh does, so callers need a
     * coroutine.
     */
    suspend fun loadLoyaltyCard(){
        loyaltyCardManager.refreshClubsCodes()
    }

    // Uses the helper's default delay
    private val timeoutAction = throttle {
        navigate(HomeScreen.INSTANCE)
    }

    fun createClickListener(): View.OnClickListener = View.OnClickListener { view ->
            handleClick(view)
    }

    /**
     * Tracking runs before the throttled call on every click, so the click event is recorded
     * whatever the throttle does with navigation.
     */
    private fun handleClick(view: View) {
            analyticsManager.track(
                AnalyticsEvent.VirtualCard.SuccessButtonClicked
            )
        timeoutAction(Unit)
    }

    /**
     * Not tied to the click path; the screen must call this itself when it is shown.
     */
    fun logScreenShown(){
        analyticsManager.track(
            AnalyticsEvent.VirtualCard.SuccessScreenShown
        )
    }
}
