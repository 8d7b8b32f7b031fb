package pincode

import ap.PinEvent
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import core.result.Result
import kotlinx.coroutines.launch
import managers.AnalyticsManager
import managers.AuthManager
import managers.BiometricsManager
import managers.OAuthManager
import managers.PinRecoveryManager
import resources.ResourcesProvider

/**
 * View model of a PIN screen: its texts, the PIN typed and its error, the biometric unlock and the
 * PIN's recovery. [onPinEntered] takes a whole PIN; the screen's events are [PinEvent]s.
 */
abstract class BasePinViewModel(
    stateHandle: SavedStateHandle,
    protected val resourcesProvider: ResourcesProvider,
    protected val authManager: AuthManager,
    protected val biometricManager: BiometricManager,
    protected val biometricsManager: BiometricsManager,
    protected val weltaNexManager: PinRecoveryManager,
    protected val oAuthManager: OAuthManager,
    protected val analyticsManager: AnalyticsManager,
) : BaseViewModel(stateHandle) {

    val title = MutableLiveData<String?>()
    val subtitle = MutableLiveData<String?>()

    /** Shown under the PIN while [pinError]. */
    val errorMessage = MutableLiveData<String?>()
    val pinError = MutableLiveData(false)
    val recoveryVisible = MutableLiveData(false)
    val biometricsAvailable = MutableLiveData(false)
    val pinEnabled = MutableLiveData(false)
    val pinStatus = MutableLiveData(PinStatus.Undefined)

    /** The PIN as typed; emptied after each try. */
    val pin = MutableLiveData("")

    /** The signed-in user's phone number, which the PIN belongs to. */
    val phoneInput = MutableLiveData<String?>()

    private var biometricsDismissed = false
    private var recoverPinData = "" to ""

    abstract fun onPinEntered(input: String)

    open fun getDisplayName(): String = ""

    /** What a biometric match does. */
    abstract fun createAuthCallback(): BiometricPrompt.AuthenticationCallback

    fun setPinEnabled(enabled: Boolean) {
        pinEnabled.value = enabled
    }

    /** A new try: no PIN typed, no error, not through yet, for the signed-in user. */
    fun loadPinState() {
        phoneInput.value = authManager.phoneNumber()
        setPinStatus(PinStatus.Undefined)
        setPinError(false)
        clearPin()
    }

    fun clearPin() {
        pin.postValue("")
    }

    fun setPinError(error: Boolean) {
        pinError.postValue(error)
    }

    fun setPinStatus(status: PinStatus) {
        pinStatus.postValue(status)
    }

    /** A biometric match counts as the session's PIN typed. */
    fun setAuthenticated(authenticated: Boolean) {
        if (!authenticated) return
        setPinStatus(PinStatus.Authenticated)
        onPinEntered(authManager.storedPin())
    }

    /** The typed PIN and the session's are cleared: the next entry signs in again. */
    fun resetPin() {
        clearPin()
        authManager.clearPin()
    }

    fun setBiometricsDismissed(dismissed: Boolean) {
        biometricsDismissed = dismissed
    }

    fun showBiometricPrompt() {
        if (!biometricsDismissed) sendEvent(PinEvent.ShowBiometrics)
    }

    /** Offers to unlock with biometrics from now on; the answer goes to [enableBiometrics]. */
    fun promptBiometricsSetup() = sendEvent(PinEvent.BiometricsSetup)

    suspend fun enableBiometrics(enabled: Boolean) {
        biometricsManager.setEnabled(enabled)
        if (enabled) showBiometricPrompt() else setBiometricsDismissed(true)
    }

    /** Flow data kept under [key] is dropped. */
    fun clearFlow(@Suppress("UNUSED_PARAMETER") key: Any) = updateFlowData(null)

    /** Sends the PIN's recovery e-mail; once sent, the screen asks before leaving for it. */
    fun recoverPin() {
        val phoneNumber = phoneInput.value ?: return
        viewModelScope.launch {
            runWithLoading(true) {
                when (val result = weltaNexManager.recoverPin(phoneNumber)) {
                    is Result.Success -> {
                        recoverPinData = phoneNumber to result.value.maskedEmail
                        sendEvent(PinEvent.ShowDialog)
                    }
                    is Result.Failure -> handleError(result.error)
                }
            }
        }
    }

    /** The phone number and the masked e-mail address the recovery went to. */
    fun getRecoverPinData(): Pair<String, String> = recoverPinData
}
