package auth

import pinbase.PinBaseActivity
import pt.bravitra.app.R

/**
 * A PIN screen (activity_pin) that authenticates: the whole PIN typed goes to the view model, and
 * what it comes to reaches [onAuthenticationState].
 */
abstract class AuthActivity : PinBaseActivity() {

    abstract override val viewModel: AuthViewModel

    open fun onAuthenticationState(state: NavigationAction) {}

    /** The PIN was refused: the screen says so, ready for another. */
    fun onInvalidAuthentication() {
        viewModel.messageText.value = getString(R.string.insert_pin_error)
    }

    override fun onPrimaryAction() {
        viewModel.submit()
    }

    override fun handleNavigationPair(pair: Pair<Any, Any?>) {
        (pair.first as? NavigationAction)?.let { onAuthenticationState(it) }
    }
}
