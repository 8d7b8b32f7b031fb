/*
 * Backs the onboarding resume screen by loading the user's loyalty cards and publishing them as
 * OnboardingFlowData for the UI to collect. Construction records a screen view and starts a card
 * refresh in viewModelScope. The screen then calls the suspend loader, which toggles loadingState
 * around the work. The row shown to the user is built from localized strings and the mapped cards.
 * The click methods only send analytics events.
 */
package app.presentation.loyalty

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.di2.StringRes
import app.loyaltycard.resume.toResumeRowItems
import app.navigation.screens.BaseViewModel
import app.session.MelneRiaCardsRepository
import app.session.TrackerDispatcher
import app.session.UserProfileRepository
import core.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import resources.ResourcesProvider
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardProvisory
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.resume.OnboardingResumeInfoRow

class OnboardingResumeViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val analyticsManager: TrackerDispatcher,
    private val onboardingManager: MelneRiaCardsRepository,
    private val userManager: UserProfileRepository
) : BaseViewModel() {

    /**
     * This block runs before loadingState and onboardingFlow are initialized, because Kotlin runs
     * initializers in declaration order, so it must not touch them.
     */
    init {
        analyticsManager.track(
            AnalyticsEvent.OnboardingResume.ScreenView
        )
        // The refresh runs in viewModelScope, so it is cancelled when the ViewModel is cleared. It
        // is not awaited before loadOnboardingData reads the cards.
        viewModelScope.launch {
            onboardingManager.refreshMelneRiaCards()
        }
    }

    val loadingState = MutableStateFlow(false)
    val onboardingFlow = MutableStateFlow<OnboardingFlowData?>(null)

    /**
     * On any result other than Success, onboardingFlow keeps its previous value and only the
     * loading flag flips on and back off.
     */
    suspend fun loadOnboardingData() {
        loadingState.value = true
        val cardsResult = onboardingManager.loadCardsForUser()
        if (cardsResult is Result.Success) {
            // This requires a stored user profile, because a null from getOrNull() throws here.
            val user = userManager.getUserProfileSuspend().getOrNull()!!
            val cardsResponse = cardsResult.value

            // A null response or an empty card list yields flow data that holds only the phone
            // number, with the other fields left at their defaults.
            if (cardsResponse == null || cardsResponse.cards.isEmpty()) {
                val flowData = OnboardingFlowData(phoneNumber = user.phoneNumber)
                onboardingFlow.value = flowData
            } else {
                // Each card is reduced to its masked and hashed numbers. The name and guest fields
                // come from the response as a whole.
                val flowData = OnboardingFlowData(
                    phoneNumber = user.phoneNumber,
                    firstName = cardsResponse.firstName,
                    lastName = cardsResponse.lastName,
                    userHasGuests = cardsResponse.userHasGuests,
                    hasCard = true,
                    cards = cardsResponse.cards.map { card ->
                        MelneRiaCardProvisory(
                            maskedCardNumber = card.maskedCardNumber,
                            hashedCardNumber = card.hashedCardNumber
                        )
                    }
                )
                // The resume row takes its cards from flowData.cards, so it reflects the mapped
                // MelneRiaCardProvisory list rather than the raw response.
                flowData.resumeInfoRow =
                    OnboardingResumeInfoRow.create(
                        title = resourcesProvider.ctx.getString(StringRes.onboardingResumeTitle),
                        cards = flowData.cards.toResumeRowItems(),
                        info = resourcesProvider.ctx.getString(StringRes.onboardingResumeInfo)
                    )
                // resumeInfoRow was assigned just above, so it is non-null here. The guest flag is
                // applied after the row is created.
                flowData.resumeInfoRow!!.updateGuests(cardsResponse.userHasGuests)
                // The data is published only once the row is complete, so collectors never see
                // flow data without it.
                onboardingFlow.value = flowData
            }

        }
        // This runs after either branch and after a non-success result.
        loadingState.value = false
    }

    fun trackSkipClick() {
        analyticsManager.track(
            AnalyticsEvent.OnboardingResume.SkipClick
        )
    }

    fun trackContinueClick() {
        analyticsManager.track(
            AnalyticsEvent.OnboardingResume.ContinueClick
        )
    }
}
