package pt.bravitra.app.presentation.login.pin.change

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ap.IntroEvents
import app.navigation.screens.BaseViewModel
import app.session.SessionManager
import core.result.Result
import kotlinx.coroutines.launch
import pt.bravitra.app.R
import resources.ResourcesProvider

/**
 * The new PIN after its recovery, with the token the screen was opened with (EXTRA_FOR_TOKEN): the
 * new PIN twice, then the replacement, which keeps the new PIN; then [IntroEvents.Close].
 */
class RecoverPinViewModel(
    stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val sessionManager: SessionManager,
) : BaseViewModel(stateHandle) {

    private val token: String = stateHandle["EXTRA_FOR_TOKEN"] ?: ""
    private var pin = ""
    private var newPin: String? = null

    val subtitle = MutableLiveData(resourcesProvider.getString(R.string.change_pin_new_subtitle))
    val message = MutableLiveData<String?>()

    fun onPinEntered(input: String) {
        pin = input
    }

    fun resetPin() {
        pin = ""
    }

    /** The PIN typed is submitted: kept for its confirmation, or, confirmed, set. */
    fun setSubmitted(submitted: Boolean) {
        if (!submitted || pin.isEmpty()) return
        val typed = newPin
        newPin = if (typed == null) pin else null
        subtitle.value = resourcesProvider.getString(if (typed == null) R.string.change_pin_confirm_subtitle else R.string.change_pin_new_subtitle)
        if (typed == null) return
        if (typed != pin) {
            message.value = resourcesProvider.getString(R.string.change_pin_mismatch)
            return
        }
        message.value = null
        val confirmed = pin
        viewModelScope.launch {
            runWithLoading(true) {
                when (val result = sessionManager.loginWithPin(confirmed, token)) {
                    is Result.Success -> sendEvent(IntroEvents.Close)
                    is Result.Failure -> handleError(result.error)
                }
            }
        }
    }
}
