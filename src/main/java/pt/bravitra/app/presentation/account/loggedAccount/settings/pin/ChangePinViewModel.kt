package pt.bravitra.app.presentation.account.loggedAccount.settings.pin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth2.VerificationViewModel
import app.session.SessionManager
import core.result.Result
import events.AppEvent
import kotlinx.coroutines.launch
import pt.bravitra.app.R
import resources.ResourcesProvider

/** The PIN was changed. */
object PinChanged : AppEvent

/**
 * Changing the access PIN in three entries: the current PIN, which the server checks, then the new
 * one twice. The change goes to the server with the current PIN as its proof, and the new PIN is
 * kept for the lock screen.
 */
class ChangePinViewModel(
    stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val sessionManager: SessionManager,
) : VerificationViewModel(stateHandle) {

    private var currentPin: String? = null
    private var newPin: String? = null

    init {
        titleText.value = resourcesProvider.getString(R.string.pin_header)
        subtitleText.value = resourcesProvider.getString(R.string.insert_pin_subtitle)
    }

    /** Takes the PIN typed as the next of the three entries. */
    fun submit() {
        val pin = codeText.value.orEmpty()
        codeText.value = ""
        messageText.value = ""
        viewModelScope.launch {
            val current = currentPin
            val typed = newPin
            when {
                current == null -> {
                    val result = runWithLoading(true) { sessionManager.fetchPinDetails(pin) }
                    if (result is Result.Success) {
                        currentPin = pin
                        subtitleText.value = resourcesProvider.getString(R.string.change_pin_new_subtitle)
                    } else {
                        messageText.value = resourcesProvider.getString(R.string.insert_pin_error)
                    }
                }
                typed == null -> {
                    newPin = pin
                    subtitleText.value = resourcesProvider.getString(R.string.change_pin_confirm_subtitle)
                }
                typed != pin -> {
                    newPin = null
                    subtitleText.value = resourcesProvider.getString(R.string.change_pin_new_subtitle)
                    messageText.value = resourcesProvider.getString(R.string.change_pin_mismatch)
                }
                else -> {
                    val result = runWithLoading(true) { sessionManager.loginWithPin(pin, current) }
                    if (result is Result.Success) return@launch sendEvent(PinChanged)
                    newPin = null
                    subtitleText.value = resourcesProvider.getString(R.string.change_pin_new_subtitle)
                    messageText.value = result.getExceptionOrNull()?.message
                }
            }
        }
    }
}
