package pt.bravitra.app.presentation.account.loggedAccount.settings.pin

import androidx.activity.viewModels
import auth.NavigationAction

/** Sets a new access PIN with the token it was opened with (see openReplacePin); once replaced it finishes with RESULT_OK. */
class ReplacePinActivity : ReplacePinActivityBase() {

    override val viewModel: ReplacePinViewModel by viewModels()

    override fun onAuthenticationState(state: NavigationAction) {
        when (state) {
            NavigationAction.Authenticated -> {
                setResult(RESULT_OK)
                finish()
            }
            NavigationAction.InvalidAuthentication -> onInvalidAuthentication()
            else -> {}
        }
    }
}
