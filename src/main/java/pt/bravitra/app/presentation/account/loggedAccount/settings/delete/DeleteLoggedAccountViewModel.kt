package pt.bravitra.app.presentation.account.loggedAccount.settings.delete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.RemoteService
import app.auth2.AuthState
import app.navigation.screens.Screen
import app.session.LoginSession
import app.session.SessionManager
import app.session.UserProfileRepository
import kotlinx.coroutines.launch
import pt.bravitra.app.data.remote.models.request.DeleteAccountRequest
import textinput.ToolbarTextInputViewModel

/**
 * Deletes the signed-in user's account: the PIN typed on the screen must be the user's, the server
 * deletes the account with it, and the app forgets the user and the session, so that it starts
 * again for a new user.
 */
class DeleteLoggedAccountViewModel(
    stateHandle: SavedStateHandle,
    private val remoteService: RemoteService,
    private val loginSession: LoginSession,
    private val sessionManager: SessionManager,
    private val userProfileRepository: UserProfileRepository,
) : ToolbarTextInputViewModel(stateHandle) {

    val authState = MutableLiveData(AuthState.Undefined)

    private var pin = ""

    override suspend fun submit(text: String) {
        pin = text
        authState.value = if (loginSession.verifyPin(text)) AuthState.Authenticated else AuthState.InvalidAuthentication
    }

    fun deleteAccount() {
        viewModelScope.launch {
            runWithLoading(true) {
                try {
                    remoteService.deleteUser(DeleteAccountRequest(pin))
                    userProfileRepository.clearUserProfile()
                    loginSession.clearSession()
                    sessionManager.clearSession()
                    navigate(Screen.DeleteAccount)
                } catch (e: Throwable) {
                    handleError(e)
                }
            }
        }
    }
}
