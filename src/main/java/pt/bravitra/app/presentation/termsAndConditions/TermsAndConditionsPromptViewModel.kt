/*
 * Holds a terms-and-conditions prompt's view state in a MutableStateFlow and changes it in
 * response to calls. Construction starts with six empty strings and launches a coroutine that
 * fills the two description texts from resources. observeConsents shows Loading, then either
 * navigates home or returns to Idle. Every update emits a copy of the current state, so fields it
 * does not name are kept.
 */
package pt.bravitra.app.presentation.termsAndConditions

import androidx.lifecycle.viewModelScope
import app.session.ConsentsManager
import app.navigation.screens.RestartApp
import app.navigation.screens.HomeScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.navigation3.NavigationViewModel
import resources.ResourcesProvider
import pt.bravitra.app.data.remote.models.response.Consent
import core.result.Result
import app.di2.StringRes

class TermsAndConditionsPromptViewModel(
    resourcesProvider: ResourcesProvider,
    private val consentsManager: ConsentsManager,
) : NavigationViewModel() {
    /**
     * The empty strings stay visible until loadStrings or applyConsent replaces them.
     */
    val state = MutableStateFlow(
        TermsAndConditionsPromptViewState(
            "",
            "",
            "",
            "",
            "",
            ""
        )
    )

    /**
     * The launch runs in viewModelScope, so the first state read may still hold empty
     * descriptions.
     */
    init {
        viewModelScope.launch {
            loadStrings(resourcesProvider)
        }
    }

    private suspend fun setLoading() {
        state.emit(
            state.value.copy(mode = TermsAndConditionsPromptViewState.PromptMode.Loading)
        )
    }

    private suspend fun loadStrings(resourcesProvider: ResourcesProvider) {
        // getString does not suspend, so nothing can emit between this snapshot and the emit
        // below.
        val currentValue = state.value

        // Load strings from resources
        val description = resourcesProvider.context.getString(StringRes.termsPromptDescription)
        val bottomSheetDescription = resourcesProvider.context.getString(StringRes.termsPromptBottomSheetDescription)

        state.emit(
            currentValue.copy(
                description = description,
                bottomSheetDescription = bottomSheetDescription
            )
        )
    }

    suspend fun setExit() {
        state.emit(
            state.value.copy(mode = TermsAndConditionsPromptViewState.PromptMode.Exit)
        )
    }

    suspend fun setIdle() {
        state.emit(
            state.value.copy(mode = TermsAndConditionsPromptViewState.PromptMode.Idle)
        )
    }

    suspend fun observeConsents() {
        setLoading()
        // Mode stays Loading while updateConsents suspends; a failure resets to Idle, while a
        // success navigates without resetting mode.
        when (consentsManager.updateConsents()) {
            is Result.Success -> navigateTo(HomeScreen.INSTANCE)
            is Result.Failure -> setIdle()
        }
    }

    suspend fun navigateAway() {
        navigateTo(RestartApp.INSTANCE)
    }

    /**
     * Only the four link fields change, and consent.title fills both title fields.
     */
    suspend fun applyConsent(consent: Consent) {
        val currentValue = state.value
        state.emit(
            currentValue.copy(
                termsTitle = consent.title,
                termsOfUserUrl = consent.termsOfUseUrl,
                privacyTitle = consent.title,
                privacyUrl = consent.privacyUrl
            )
        )
    }
}
