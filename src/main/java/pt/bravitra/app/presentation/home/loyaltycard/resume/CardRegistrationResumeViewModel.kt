package pt.bravitra.app.presentation.home.loyaltycard.resume

import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsEvent
import app.loyaltycard.resume.ResumeViewModel
import app.session.LoyaltyRepository
import app.session.TrackerDispatcher
import app.session.UserProfileRepository
import pt.bravitra.app.data.local.flows.LoyaltyCardFlowData
import resources.ResourcesProvider

/** The physical card the user typed, as its lookup found it: registers it, or lets its members be invited. */
class CardRegistrationResumeViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    loyaltyRepository: LoyaltyRepository,
    userProfileRepository: UserProfileRepository,
    private val analyticsManager: TrackerDispatcher,
) : ResumeViewModel(stateHandle, resourcesProvider, loyaltyRepository, userProfileRepository) {

    /** The card and its status, as the invitation names them. */
    fun getFlowData() = LoyaltyCardFlowData(card.cardNumber, onboardingData.melneRiaStatus)

    override fun onBackPressed() = analyticsManager.track(AnalyticsEvent.CardRegistration.SkipClick)
}
