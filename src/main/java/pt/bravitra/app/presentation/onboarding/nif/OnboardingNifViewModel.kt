/*
 * Drives the NIF onboarding step: it keeps the entered NIF in inputState, submits it, checks the
 * stored email, then fetches card data and emits one event with the updated OnboardingFlowData to
 * pick the next screen. Control runs from submitNif or loadInitialData into validateEmail, then
 * fetchPrideRel. Each step reads currentFlowData again and casts it to OnboardingFlowData, so the
 * base flow data must be of that type. Analytics record when the screen is shown and when back is
 * pressed.
 */
package pt.bravitra.app.presentation.onboarding.nif

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ap.EmailErrorEvent
import ap.CalvaVoEvent
import ap.NoPrideRelEvent
import app.session.TrackerDispatcher as AnalyticsManager
import hn.EmailManager
import app.session.NifRepository as NifManager
import app.session.NifResult
import hn.OnboardingManager
import app.analytics.AnalyticsEvent as AnalyticsEvents
import resources.ResourcesProvider
import jn.EmailResult
import kotlinx.coroutines.launch
import kp.safeApiCall
import kq.NameListFormatter
import pt.bravitra.app.R
import app.navigation.screens.BaseViewModel
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.data.remote.models.response.LoyaltyCardListResponse
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.resume.OnboardingResumeInfoRow
import yn.ApiResult

class OnboardingNifViewModel(
    stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val nifManager: NifManager,
    private val onboardingManager: OnboardingManager,
    private val emailManager: EmailManager,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel(stateHandle) {

    /**
     * Cast once at construction and used only to prefill the input; later steps reread
     * currentFlowData.
     */
    private val flowData = currentFlowData as OnboardingFlowData

    init {
        // Prefills the input with any NIF already stored in the flow data.
        inputState.value = flowData.nif
        analyticsManager.track(AnalyticsEvents.OnboardingNif.Shown)
    }

    override fun loadInitialData() {
        viewModelScope.launch {
            // On initial load the email check runs directly, without submitting a NIF.
            runWithLoading(true) {
                validateEmail()
            }
        }
    }

    override suspend fun submitNif() {
        // Does nothing when there is no input.
        val input = inputState.value ?: return
        val result = nifManager.submitNif(input)
        // On a non-success result the flow data is left unchanged and no event is emitted.
        if (result is NifResult.Success) {
            val flow = currentFlowData as OnboardingFlowData
            flow.nif = input
            // The NIF is saved to the flow data before validation, so every later event carries
            // it.
            updateFlowData(flow)
            validateEmail()
        }
    }

    private suspend fun validateEmail() {
        val flow = currentFlowData as OnboardingFlowData
        // An empty email skips the validation call and goes straight to the error event.
        if (flow.email.isEmpty()) {
            emitEvent(EmailErrorEvent, flow)
            return
        }

        val emailResult = emailManager.validate()
        if (emailResult is EmailResult.Valid) {
            fetchPrideRel()
        } else {
            emitEvent(EmailErrorEvent, currentFlowData as OnboardingFlowData)
        }
    }

    private suspend fun fetchPrideRel() {
        val result = safeApiCall {
            onboardingManager.getPrideRel()
        }
        // A failed call emits no event.
        if (result is ApiResult.Success<*>) {
            val flow = currentFlowData as OnboardingFlowData
            val response = result.value as LoyaltyCardListResponse
            val updatedFlow = flow.copy(
                phoneNumber = flow.phoneNumber,
                countryCode = flow.countryCode,
                email = flow.email,
                hasLoyaltyCard = response.cards.isNotEmpty(),
                consent = flow.consent,
                prideRel = response.cards
            )
            // A non-empty name from the response replaces the stored one; otherwise the flow's
            // name is kept.
            updatedFlow.firstName = if (response.firstName.isNotEmpty()) response.firstName else flow.firstName
            updatedFlow.lastName = if (response.lastName.isNotEmpty()) response.lastName else flow.lastName

            // A non-empty first name in the response leads to CalvaVoEvent even when no cards came
            // back; otherwise NoPrideRelEvent is sent.
            if (response.firstName.isNotEmpty()) {
                // With two or more cards the names are joined by NameListFormatter; with one card
                // its name is used, and with none the name is null.
                updatedFlow.resumeInfoRow = if (updatedFlow.prideRel.size > 1) {
                    OnboardingResumeInfoRow(
                        title = resourcesProvider.getString(R.string.nif_resume_title),
                        name = NameListFormatter.format(updatedFlow.prideRel),
                        subtitle = resourcesProvider.getString(R.string.nif_resume_subtitle)
                    )
                } else {
                    OnboardingResumeInfoRow(
                        title = resourcesProvider.getString(R.string.nif_resume_title),
                        name = updatedFlow.prideRel.map { it.name }.firstOrNull(),
                        subtitle = resourcesProvider.getString(R.string.nif_resume_subtitle)
                    )
                }
                emitEvent(CalvaVoEvent, updatedFlow)
            } else {
                emitEvent(NoPrideRelEvent, updatedFlow)
            }
        }
    }

    fun trackBackPressed() {
        analyticsManager.track(AnalyticsEvents.OnboardingNif.BackPressed)
    }
}
