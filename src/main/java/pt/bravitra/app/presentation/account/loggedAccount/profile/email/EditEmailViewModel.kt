package pt.bravitra.app.presentation.account.loggedAccount.profile.email

import androidx.lifecycle.SavedStateHandle
import app.session.TrackerDispatcher
import app.session.UserProfileRepository
import pt.bravitra.app.data.local.flows.EditEmailFlowData
import resources.ResourcesProvider
import screens.EmailSentScreen
import textinput.ToolbarTextInputViewModel

/**
 * Changes the account's e-mail: the new address gets a message to confirm it, and the screen
 * that says so follows.
 */
class EditEmailViewModel(
    private val stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    private val userProfileRepository: UserProfileRepository,
    trackerDispatcher: TrackerDispatcher,
) : ToolbarTextInputViewModel(stateHandle) {

    /** Starts from the e-mail the screen was opened with. */
    fun load() {
        if (input.value.isNullOrEmpty()) input.value = stateHandle.get<String>("EXTRA_FOR_EMAIL").orEmpty()
    }

    override suspend fun submit(text: String) {
        userProfileRepository.updateLanguage(text).getOrThrow()
        val flowData = stateHandle.get<EditEmailFlowData>("EXTRA_FOR_FLOW_DATA") ?: EditEmailFlowData()
        navigate(EmailSentScreen, flowData.copy(email = text))
    }
}
