package auth

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth2.VerificationViewModel
import kotlinx.coroutines.launch

/**
 * The view model of an [AuthActivity]: each PIN typed goes to [authenticate], and what it comes to
 * is sent to the screen as a [NavigationAction].
 */
abstract class AuthViewModel(stateHandle: SavedStateHandle) : VerificationViewModel(stateHandle) {

    /** Checks [pin]; the screen acts on the answer. */
    protected abstract suspend fun authenticate(pin: String): NavigationAction

    /** Takes the PIN typed (codeText), which is cleared for the next entry. */
    fun submit() {
        val pin = codeText.value.orEmpty()
        codeText.value = ""
        messageText.value = ""
        viewModelScope.launch { sendEvent(runWithLoading(true) { authenticate(pin) }) }
    }
}
