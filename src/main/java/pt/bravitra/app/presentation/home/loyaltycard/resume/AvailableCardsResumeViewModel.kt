package pt.bravitra.app.presentation.home.loyaltycard.resume

import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsEvent
import app.loyaltycard.resume.ResumeViewModel
import app.session.LoyaltyRepository
import app.session.TrackerDispatcher
import app.session.UserProfileRepository
import flows.LoyaltyCardFlow
import resources.ResourcesProvider

/** The cards found for the user when joining the programme: registers the one picked and completes the flow. */
class AvailableCardsResumeViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    private val analyticsManager: TrackerDispatcher,
    loyaltyRepository: LoyaltyRepository,
    userProfileRepository: UserProfileRepository,
) : ResumeViewModel(stateHandle, resourcesProvider, loyaltyRepository, userProfileRepository) {

    /** The user's profile now names the card, and the available cards flow is done. */
    override suspend fun onRegistered() {
        super.onRegistered()
        sendEvent(LoyaltyCardFlow.AvailableCards)
    }

    /** The text of the information dialog: the resume's information. */
    fun getInfoData(): String = onboardingData.resumeInfoRow?.info.orEmpty()

    override fun onBackPressed() = analyticsManager.track(AnalyticsEvent.OnboardingResume.SkipClick)
}
