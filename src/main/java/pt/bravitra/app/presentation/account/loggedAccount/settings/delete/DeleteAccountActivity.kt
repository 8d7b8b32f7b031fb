/*
 * Drives account deletion from authentication results: an authenticated state asks the view model
 * to delete the account, and a later DeleteAccount screen event restarts the app with a reset.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.delete

import androidx.activity.viewModels
import app.navigation.screens.Screen
import app.navigation2.restartAppWithReset
import app.auth2.AuthState

class DeleteAccountActivity : DeleteAccountActivityBase() {
    private val deleteAccountViewModel by viewModels<DeleteLoggedAccountViewModel>()

    override fun handleState(state: AuthState) {
        when (state) {
            // Deletion starts only after authentication succeeds; states other than these two are
            // ignored.
            AuthState.Authenticated -> getViewModel().deleteAccount()
            AuthState.InvalidAuthentication -> handleInvalidAuthentication()
            else -> Unit
        }
    }

    override fun getViewModel(): DeleteLoggedAccountViewModel = deleteAccountViewModel

    override fun handleEvent(pair: Pair<Screen, Any?>) {
        if (pair.first == Screen.DeleteAccount) {
            restartAppWithReset()
        }
    }
}
