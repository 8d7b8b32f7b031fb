package xr

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.auth2.AuthState
import app.di2.LayoutResources
import app.di2.StringRes
import app.navigation.screens.Screen
import app.singletons.bindViewModelVariable
import app.singletons.collectEvents
import app.singletons.setBoundContent
import app.singletons.setUpToolbar
import pt.bravitra.app.presentation.account.loggedAccount.settings.delete.DeleteLoggedAccountViewModel

/**
 * The delete-account screen: the user's PIN, typed in the one-field form (activity_email), confirms
 * the request; each state of that check reaches [handleState], and each destination the view model
 * sends reaches [handleEvent] with its data.
 */
abstract class BaseDeleteAccountActivity : AppCompatActivity() {

    abstract fun getViewModel(): DeleteLoggedAccountViewModel

    abstract fun handleState(state: AuthState)

    abstract fun handleEvent(pair: Pair<Screen, Any?>)

    /** A PIN that is not the user's shows as the field's error. */
    protected fun handleInvalidAuthentication() = getViewModel().showError(getString(StringRes.invalidPinMessage), true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(LayoutResources.ACTIVITY_EMAIL)
        setUpToolbar(titleRes = StringRes.delete_account_title, backNavigation = true)
        val viewModel = getViewModel()
        binding.bindViewModelVariable(viewModel)
        viewModel.authState.observe(this) { handleState(it) }
        collectEvents(viewModel) { (destination, data) -> if (destination is Screen) handleEvent(destination to data) }
    }
}
