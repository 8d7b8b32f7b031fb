package pt.bravitra.app.presentation.account.loggedAccount.settings.pin

import androidx.lifecycle.SavedStateHandle
import app.session.SessionManager
import auth.AuthViewModel
import auth.NavigationAction
import core.result.Result
import pt.bravitra.app.R
import resources.ResourcesProvider

/**
 * Replacing the access PIN with the token the screen was opened with (EXTRA_FOR_TOKEN), in place
 * of the current PIN: the new PIN twice, then the replacement, which keeps the new PIN for the
 * lock screen.
 */
class ReplacePinViewModel(
    stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val sessionManager: SessionManager,
) : AuthViewModel(stateHandle) {

    private val token: String = stateHandle["EXTRA_FOR_TOKEN"] ?: ""
    private var newPin: String? = null

    init {
        titleText.value = resourcesProvider.getString(R.string.pin_header)
        subtitleText.value = resourcesProvider.getString(R.string.change_pin_new_subtitle)
    }

    override suspend fun authenticate(pin: String): NavigationAction {
        val typed = newPin
        if (typed == null) {
            newPin = pin
            subtitleText.value = resourcesProvider.getString(R.string.change_pin_confirm_subtitle)
            return NavigationAction.Undefined
        }
        newPin = null
        subtitleText.value = resourcesProvider.getString(R.string.change_pin_new_subtitle)
        if (typed != pin) {
            messageText.value = resourcesProvider.getString(R.string.change_pin_mismatch)
            return NavigationAction.Undefined
        }
        return if (sessionManager.loginWithPin(pin, token) is Result.Success) NavigationAction.Authenticated else NavigationAction.InvalidAuthentication
    }
}
