/*
 * Holds the walkthrough screen state and the consent it acts on, exposing the same
 * MutableStateFlow read-only as state. fetchConsent loads the consent through fetchDrawStatus,
 * keeps it in the consent field and publishes a bottom sheet built from its terms URL.
 * submitConsent then sends that stored consent, so it needs an earlier successful fetch. The track
 * methods only forward analytics events.
 */
package qualavik

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.analytics.AnalyticsEvent
import pt.bravitra.app.data.remote.models.response.Consent
import app.log.Logger
import app.navigation.screens.BaseViewModel
import resources.ResourcesProvider
import app.session.TrackerDispatcher
import app.session.QualaVikRepository as QualaVikManager
import core.result.Result

class QualaVikWalkthroughViewModel(
    private val qualaVikManager: QualaVikManager,
    private val resourcesProvider: ResourcesProvider,
    private val analyticsManager: TrackerDispatcher
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(
        QualaVikWalkthroughViewState.createInitialState(
            resourcesProvider = resourcesProvider
        )
    )

    val state: StateFlow<QualaVikWalkthroughViewState> = mutableState
    private var consent: Consent? = null

    suspend fun submitConsent() : Boolean {
        // Throws when no fetch has succeeded yet, or when the fetched value was null.
        val consent = this.consent ?: throw RuntimeException("Consent is null")
        // A failure is logged and reported as false, and neither outcome changes the state.
        return when (val result = qualaVikManager.submitConsents(consent)) {
            is Result.Success -> true
            is Result.Failure -> { false.also { Logger.logWarningThrowable(result.exception) } }
        }
    }

    suspend fun fetchConsent() {
        when (val result = qualaVikManager.fetchDrawStatus()) {
            is Result.Success -> {
                consent = result.value
                // Only bottomSheetState is replaced. On failure the branch below just logs,
                // leaving state and consent as they were, so no sheet appears.
                mutableState.update {
                    it.copy(
                        bottomSheetState = QualaVikWalkthroughViewState.createBottomSheetState(
                            url = result.value?.termsOfUseUrl.orEmpty(),
                            resourcesProvider = resourcesProvider
                        )
                    )
                }
            }
            is Result.Failure -> Logger.logWarningThrowable(result.exception)
        }
    }

    fun trackAcceptClick() {
        analyticsManager.track(AnalyticsEvent.QualaVik.Accept)
    }

    fun trackRegulationClick() {
        analyticsManager.track(AnalyticsEvent.QualaVik.Regulation)
    }
}
