/*
 * Takes a loyalty card number, tracks whether it has the full length, asks the repository for the
 * card's owner details and moves the onboarding flow on according to the returned status. The card
 * number and the error flag and label are kept in SavedStateHandle-backed LiveData. A
 * MediatorLiveData watches the number, recomputes completeness and clears a shown error when the
 * text changes. The confirm listener runs registerCard through runWithLoading(true). On success it
 * either opens the existing-owner destination or builds a resume row, writes it into flowData and
 * opens the resume screen. On failure it shows the exception message as the error label.
 */
package pt.bravitra.app.presentation.home.loyaltycard.registration

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle

import resources.ResourcesProvider

import images.ImageSource

import app.session.MelneRiaCardsRepository
import app.session.TrackerDispatcher

import app.analytics.AnalyticsEvent

import core.result.Result

import navigation.CardRegistrationResumeDestination
import navigation.ExistingOwnerDestination

import base.BaseOnboardingViewModel

import app.di2.StringRes

import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardProvisory
import pt.bravitra.app.data.remote.models.response.CardOwnerResponse
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.resume.OnboardingResumeInfoRow

/**
 * The repository supplies the card lookup and the dispatcher receives every analytics event this
 * screen sends.
 */
class CardRegistrationViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    private val onboardingManager: MelneRiaCardsRepository,
    private val analyticsManager: TrackerDispatcher
) : BaseOnboardingViewModel<OnboardingFlowData>(stateHandle, resourcesProvider) {

    override val placeholder = null

    override val topBarState = ImageSource().apply {
        buttonType = 2
        titleRes = StringRes.registerCardTitle
    }

    /**
     * Both values are stored under fixed keys in the saved state, so they come back after the
     * state is restored; the defaults apply only when no value is stored under the key.
     */
    private val isErrorEnabled = stateHandle.getLiveData("_isErrorEnabled", false)
    private val errorLabel = stateHandle.getLiveData("_errorLabel", "")

    val isErrorEnabledState: LiveData<Boolean> = isErrorEnabled
    val errorLabelState: LiveData<String> = errorLabel

    /**
     * Being a MediatorLiveData, it only receives cardNumber changes while something observes it,
     * so it holds no value before the first observed emission.
     */
    private val cardNumberValidity = MediatorLiveData<Boolean>()
    val cardNumberValidityState = cardNumberValidity
    val cardNumber = stateHandle.getLiveData("cardNumber", "")
    /**
     * The coroutine runs in viewModelScope, so an unfinished lookup is cancelled when the view
     * model is cleared.
     */
    val onConfirmClick = View.OnClickListener { viewModelScope.launch { runWithLoading(true) { registerCard() } } }

    companion object {}

    init {
        // Remembers the previous text so that only a real change clears the error; re-emitting an
        // unchanged value keeps any error that is showing.
        var lastCardNumber = cardNumber.value
        cardNumberValidityState.addSource(cardNumber) {
            updateState()
            // a card number is complete once it has exactly 15 characters
            cardNumberValidity.value = it?.length == 15
            // Example: with "123456789012345" stored and an error shown, a re-emission of the same
            // string keeps the error, while deleting one digit clears it.
            if (it != lastCardNumber) setError(false)
            lastCardNumber = it
        }

        // Sent once per view model instance, from the constructor.
        analyticsManager.track(AnalyticsEvent.CardRegistration.ScreenView)
    }

    /**
     * The length is not checked here: whatever is in cardNumber is sent, and a null value returns
     * without an error or an analytics failure.
     */
    override suspend fun registerCard() {
        analyticsManager.track(AnalyticsEvent.CardRegistration.ContinueClick)
        val cardNumberText = cardNumber.value ?: return
        when (val response = onboardingManager.fetchCardDetails(cardNumberText)) {
            is Result.Success -> {
                val cardOwnerResponse = response.value
                val status = cardOwnerResponse.melneRiaStatus
                // This branch copies only the masked phone number into a copy of flowData; the
                // stored flowData itself is not changed.
                if (status == LoyaltyCard.MelneRiaStatus.OwnerInV2) {
                    navigate(
                        ExistingOwnerDestination,
                        flowData.copy(phoneNumber = cardOwnerResponse.maskedPhoneNumber)
                    )
                } else {
                    // Any status other than the four handled in buildResumeInfoRow throws from
                    // there and leaves registerCard without navigating.
                    val onboardingData = buildResumeInfoRow(
                        cardNumberText,
                        cardOwnerResponse.approved,
                        cardOwnerResponse.maskedPhoneNumber,
                        status,
                        cardOwnerResponse.userHasGuests
                    )

                    // the current flow data is updated in place before being copied for navigation
                    val data = flowData.apply {
                        phoneNumber = cardOwnerResponse.maskedPhoneNumber
                        melneRiaStatus = cardOwnerResponse.melneRiaStatus
                        resumeInfoRow = onboardingData
                        // The row's userHasGuests is set after construction because none of the
                        // constructor calls pass it.
                        resumeInfoRow!!.userHasGuests = cardOwnerResponse.userHasGuests
                        needsPrivacyPolicy = resumeInfoRow!!.needsPrivacyPolicy
                    }

                    // The copy's card list is replaced with a single provisory card holding the
                    // typed number and an empty masked number.
                    navigate(CardRegistrationResumeDestination, data.copy(
                        cards = listOf(
                            MelneRiaCardProvisory(
                                cardNumber = cardNumberText,
                                maskedCardNumber = ""
                            )
                        )
                    ))
                }
            }
            is Result.Failure -> {
                // A null exception message still enables the error, with an empty label.
                setError(true, response.exception.message.orEmpty())
            }
        }
    }

    private fun buildResumeInfoRow(
        cardNumber: String,
        approved: Boolean,
        maskedPhoneNumber: String,
        melneRiaStatus: LoyaltyCard.MelneRiaStatus,
        userHasGuests: Boolean
    ): OnboardingResumeInfoRow {
        // Example: Unapproved with userHasGuests true gives copyEnabled true, the
        // unapprovedCardWithGuestsMessage text and a hidden right icon; with false, the
        // unapprovedCardMessage text.
        return when (melneRiaStatus) {
            // For owner statuses, the unapproved warning shows when approved is false, and the
            // unknown-owner error follows userHasGuests.
            LoyaltyCard.MelneRiaStatus.OwnerNoRequests, LoyaltyCard.MelneRiaStatus.OwnerWithRequests ->
                OnboardingResumeInfoRow(
                    infoLabel = resourcesProvider.context.getString(StringRes.cardNumberLabel),
                    infoValue = cardNumber,
                    showUnapprovedWarning = !approved,
                    showUnknownCardError = false,
                    showUnknownOwnerError = userHasGuests,
                    errorMessage = resourcesProvider.context.getString(StringRes.cardOwnerMessage),
                    rightIconVisible = true,
                )
            LoyaltyCard.MelneRiaStatus.Unapproved ->
                OnboardingResumeInfoRow(
                    infoLabel = resourcesProvider.context.getString(StringRes.cardNumberLabel),
                    infoValue = cardNumber,
                    copyEnabled = userHasGuests,
                    errorMessage = if (userHasGuests) resourcesProvider.context
                        .getString(StringRes.unapprovedCardWithGuestsMessage) else resourcesProvider.context.getString(StringRes.unapprovedCardMessage),
                    rightIconVisible = false,
                )
            LoyaltyCard.MelneRiaStatus.UnknownCard ->
                OnboardingResumeInfoRow(
                    infoLabel = resourcesProvider.context.getString(StringRes.cardNumberLabel),
                    infoValue = cardNumber,
                    copyEnabled = userHasGuests,
                    errorMessage = if (userHasGuests) resourcesProvider.context
                        .getString(StringRes.unknownCardWithGuestsMessage) else resourcesProvider.context.getString(StringRes.unknownCardMessage),
                    rightIconVisible = false,
                )
            LoyaltyCard.MelneRiaStatus.UnknownOwner ->
                OnboardingResumeInfoRow(
                    infoLabel = resourcesProvider.context.getString(StringRes.cardNumberLabel),
                    infoValue = cardNumber,
                    copyEnabled = userHasGuests,
                    errorMessage = if (userHasGuests) resourcesProvider.context
                        .getString(StringRes.unknownOwnerWithGuestsMessage) else resourcesProvider.context.getString(StringRes.unknownOwnerMessage),
                    rightIconVisible = false,
                )
            else -> throw Exception("MelneRiaStatus status not allowed: {$melneRiaStatus}")
        }
    }

    /**
     * Calling setError(false) also empties the label, because message defaults to the empty
     * string.
     */
    protected fun setError(status: Boolean, message: String = "") {
        isErrorEnabled.value = status
        errorLabel.value = message
        updateState()
    }

    /**
     * Only records analytics; any navigation for help or skip is done outside this class.
     */
    fun trackHelpClick() {
        analyticsManager.track(AnalyticsEvent.CardRegistration.HelpClick)
    }

    fun trackSkipClick() {
        analyticsManager.track(AnalyticsEvent.CardRegistration.SkipClick)
    }
}
