/*
 * Holds the first and last name being edited during onboarding, kept in SavedStateHandle so edits
 * survive recreation. Both names are seeded from the flow data passed under EXTRA_FOR_FLOW_DATA
 * only when no saved first name exists. Each name change is tracked and recomputes
 * continueEnabled. saveAndFinish writes the names and a card summary row into that flow data and
 * finishes with it in the result intent.
 */
package pt.bravitra.app.presentation.onboarding.userdata.update

import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsEvent
import app.loyaltycard.resume.toResumeRowItems
import images.ImageSource
import base.BaseOnboardingViewModel
import navigation.ScreenResult
import pt.bravitra.app.R
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.resume.OnboardingResumeInfoRow
import resources.ResourcesProvider
import app.session.TrackerDispatcher

class UserDataUpdateViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    analyticsManager: TrackerDispatcher,
) : BaseOnboardingViewModel<OnboardingFlowData>(stateHandle, resourcesProvider) {

    override val topBarState: ImageSource = ImageSource().apply {
        mode = 2
        titleRes = R.string.user_data_update_title
    }

    override val placeholder: ImageSource? = null

    private val _continueEnabled: MediatorLiveData<Boolean> = MediatorLiveData()
    val continueEnabled: MediatorLiveData<Boolean> = _continueEnabled

    /**
     * This is read before getLiveData below stores its initial value under the key, so it is true
     * only for a restored state, which keeps restored edits from being overwritten by the flow
     * data.
     */
    private val namesRestored: Boolean = stateHandle.contains("firstName")

    val firstName: MutableLiveData<String> = stateHandle.getLiveData("firstName", "")
    val lastName: MutableLiveData<String> = stateHandle.getLiveData("lastName", "")

    private val userFlowData: OnboardingFlowData? = stateHandle["EXTRA_FOR_FLOW_DATA"]

    /**
     * The source callbacks run only while continueEnabled has an active observer, and each one
     * also fires once with the current value when observation starts, so the edit events are sent
     * without typing.
     */
    init {
        // Rastrear visualização da tela de atualização de dados de usuário
        analyticsManager.track(AnalyticsEvent.Onboarding.UserDataUpdate)

        // Adicionar fontes ao MediatorLiveData
        _continueEnabled.addSource(firstName) {
            // Rastrear edição do primeiro nome
            analyticsManager.track(AnalyticsEvent.Onboarding.FirstNameEdited)
            refreshContinueEnabled()
        }
        _continueEnabled.addSource(lastName) {
            // Rastrear edição do último nome
            analyticsManager.track(AnalyticsEvent.Onboarding.LastNameEdited)
            refreshContinueEnabled()
        }

        if (!namesRestored) {
            firstName.value = userFlowData?.firstName
            lastName.value = userFlowData?.lastName
        }
    }

    private fun refreshContinueEnabled() {
        updateState()
        // For example, "Ana" gives true, while "" or null gives false; the last name never affects
        // the result.
        _continueEnabled.value = firstName.value?.isNotEmpty() ?: false
    }

    override suspend fun registerCard() = saveAndFinish()

    suspend fun saveAndFinish() {
        userFlowData?.apply {
            // Two or more cards build a multi-item row through create; one card gives a single row
            // with its masked number, and no cards give empty text.
            resumeInfoRow = if (cards.size > 1) {
                OnboardingResumeInfoRow.create(
                    resourcesProvider.getString(R.string.onboarding_resume_card_label),
                    cards.toResumeRowItems(),
                    resourcesProvider.getString(R.string.onboarding_resume_edit_label)
                )
            } else {
                OnboardingResumeInfoRow(
                    resourcesProvider.getString(R.string.onboarding_resume_card_label),
                    if (cards.isEmpty()) "" else cards.map { it.maskedCardNumber }.first(),
                    resourcesProvider.getString(R.string.onboarding_resume_edit_label)
                )
            }
            // The qualified this targets the view model's LiveData, because inside apply the bare
            // names are the flow data's own fields.
            firstName = this@UserDataUpdateViewModel.firstName.value!!
            lastName = this@UserDataUpdateViewModel.lastName.value!!
            // The same flow data object, now updated, is returned under the key it was read from.
            ScreenResult.finishWithIntent(
                intent = Intent().apply {
                    putExtra("EXTRA_FOR_FLOW_DATA", userFlowData)
                }
            )
        }
    }
}
