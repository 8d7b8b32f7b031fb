package pt.bravitra.app.presentation.onboarding.resume

import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsEvent
import app.session.LoyaltyRepository
import app.session.TrackerDispatcher
import core.result.Result
import events.OnboardingNextStepEvent
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import resumescreen.ResumeScreenViewModel

/**
 * The onboarding's resume: the row of the card found for the user. Once the user's data is edited
 * and confirmed, the chosen card is registered to the user and the onboarding goes on to its next step.
 */
class OnboardingResumeViewModel(
    stateHandle: SavedStateHandle,
    private val analyticsManager: TrackerDispatcher,
    private val loyaltyRepository: LoyaltyRepository,
) : ResumeScreenViewModel(stateHandle) {

    init {
        analyticsManager.track(AnalyticsEvent.OnboardingResume.ScreenView)
    }

    /** Registers the card chosen (the selected option, else the first) with its status, then the next step; a failure shows as the error. */
    override suspend fun saveFlowData(data: Any) {
        super.saveFlowData(data)
        val flow = data as OnboardingFlowData
        flow.resumeInfoRow?.let { loadInfoRow(it) }
        analyticsManager.track(AnalyticsEvent.OnboardingResume.ContinueClick)
        val card = flow.cards.getOrNull(flow.resumeInfoRow?.selectedOption ?: -1) ?: flow.cards.firstOrNull()
        if (card != null) {
            when (val result = runWithLoading(true) { loyaltyRepository.registerMelneRiaCard(card.cardNumber, card.hashedCardNumber) }) {
                is Result.Success -> flow.melneRiaStatus = result.value.melneRiaStatus
                is Result.Failure -> return handleError(result.exception)
            }
        }
        updateFlowData(flow)
        navigate(OnboardingNextStepEvent, flow)
    }

    override fun handleBack() = analyticsManager.track(AnalyticsEvent.OnboardingResume.SkipClick)
}
