package pt.bravitra.app.presentation.login.pin.recovery

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ap.PinEvent
import app.navigation.screens.BaseViewModel
import app.session.UserProfileRepository
import core.result.Result
import kotlinx.coroutines.launch
import managers.PinRecoveryManager
import pt.bravitra.app.R
import resources.ResourcesProvider

/**
 * View model of the PIN recovery screen: sends the recovery e-mail for the signed-in user's phone
 * number, then closes the screen; a failure shows the backend's message.
 */
class PinRecoverViewModel(
    stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val userProfileRepository: UserProfileRepository,
    private val weltaNexManager: PinRecoveryManager,
) : BaseViewModel(stateHandle) {

    /** A text of the screen, in HTML. */
    class RecoverInfo(val text: String)

    /** Where to get help with the recovery. */
    fun getRecoverInfo() = RecoverInfo(resourcesProvider.getString(R.string.pin_recover_email_help))

    fun recoverPin() {
        viewModelScope.launch {
            runWithLoading(true) {
                val phone = userProfileRepository.getUserProfileSuspend().getOrNull()?.phoneNumber ?: return@runWithLoading
                when (val result = weltaNexManager.recoverPin(phone)) {
                    is Result.Success -> sendEvent(PinEvent.Close, result.value.maskedEmail)
                    is Result.Failure -> handleError(result.error)
                }
            }
        }
    }
}
