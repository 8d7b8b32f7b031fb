/*
 * Drives a six-digit PIN lock screen: digits go into a PinCodeInput and are checked against the
 * login session, and the outcome is sent out as a continue event or an error message. Five private
 * flows (loading, PIN text, error, processing, progress) are merged into one LockViewState for the
 * mask, the keypad and the bottom sheet. When the session reports no PIN set, the entered PIN is
 * sent to a full login with the profile's phone number instead of being verified locally.
 * Biometric setup goes through a lazily built BiometricSettingsManager, and an email PIN recovery
 * clears the session before it emits a recover event.
 */
package app.presentation.lock

import app.analytics.AnalyticsEvent
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.viewModelScope
import app.sms.BiometricSettingsManager
import app.sms.PinCodeInput
import app.designsystem.bottomsheet.BottomSheetState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.notify.NotificationChannel
import app.numpad.NumericKeypadState
import pincode.MaskedPinCodeState
import pt.bravitra.app.data.local.flows.RecoverPinFlowData
import resources.ResourcesProvider
import app.di2.Drawables
import app.di2.StringRes
import core.result.Result
import app.navigation.screens.BaseViewModel
import app.session.BiometricsRepository
import app.session.CoachmarkManager
import app.session.LoginSession
import app.session.WeltaNexRepository
import app.session.TrackerDispatcher
import app.session.UserProfileRepository

class WeltaNexViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val analyticsManager: TrackerDispatcher,
    private val loginManager: LoginSession,
    private val userManager: UserProfileRepository,
    private val weltaNexManager: WeltaNexRepository,
    private val biometricsManager: BiometricsRepository,
    private val biometricManager: BiometricManager,
    private val coachmarkManager: CoachmarkManager,
) : BaseViewModel() {

    /**
     * Set while a PIN is being checked; it puts the confirm button into Loading and blocks
     * deletion.
     */
    private val loadingState = MutableStateFlow(value = false)
    /**
     * Drives the loading indicator on the forgot-PIN action while recoverPin runs.
     */
    private val progressState = MutableStateFlow(value = false)
    /**
     * Shows the bottom sheet; startProcessing sets it and setBiometricEnabled clears it.
     */
    private val processingState = MutableStateFlow(value = false)

    /**
     * A default MutableSharedFlow has no replay, so an emission made while nothing is collecting
     * is dropped.
     */
    val continueEvents = MutableSharedFlow<Unit>()
    val recoverPinEvents = MutableSharedFlow<RecoverPinFlowData>()

    private val pinInput = PinCodeInput(viewModelScope)
    private val errorMessage = MutableStateFlow<String?>(null)

    val biometricState by lazy { biometricsManager.observeBiometrics() }

    private val stringProvider by lazy { BottomSheetState.fromResources(resourcesProvider) }
    private val biometricAuth by lazy {
        BiometricSettingsManager(
            resourcesProvider = resourcesProvider,
            analyticsManager = analyticsManager,
            biometricManager = biometricManager,
            biometricsManager = biometricsManager,
        )
    }

    /**
     * For the input "123" with nothing loading, the mask fills 3 of 6 dots, more digits are
     * allowed and delete is enabled.
     */
    val uiState by lazy {
        combineStates(
            a = loadingState,
            b = pinInput.pinCode,
            c = errorMessage,
            d = processingState,
            e = progressState,
        ) { isLoading, pinCodeDigits, error, isProcessing, isProgress ->
            LockViewState(
                pelvoRixState = MaskedPinCodeState(
                    pinLength = 6,
                    filledCount = pinCodeDigits.length,
                ),
                numericKeypadState = NumericKeypadState(
                    canInputMoreDigits = pinCodeDigits.length < 6,
                    canDeleteDigits = pinCodeDigits.isNotEmpty() && !isLoading,
                    confirmButtonMode = when {
                        isLoading -> NumericKeypadState.ConfirmButtonMode.Loading
                        // isPinEntryEnabled is read directly rather than from the combined values,
                        // so it is re-evaluated only when one of the five flows emits. With a PIN
                        // set and "123" typed, entry is not enabled and the length is not 6, so
                        // the button is Disabled; at six digits it becomes Enabled.
                        !isPinEntryEnabled() && pinCodeDigits.length != 6 -> NumericKeypadState.ConfirmButtonMode.Disabled
                        else -> NumericKeypadState.ConfirmButtonMode.Enabled
                    },
                    confirmButtonIcon = if (isPinEntryEnabled()) Drawables.confirmIcon else null,
                    extraActionText = resourcesProvider.context().getString(StringRes.FORGOT_PIN),
                    extraActionIsLoadings = isProgress,
                ),
                bottomSheetState = stringProvider,
                bottomSheetIsVisible = isProcessing,
                errorMessage = error,
            )
        }
    }

    /**
     * Each non-null value from completedPins starts a check, so the PIN can be verified without
     * pressing confirm.
     */
    init {
        viewModelScope.launch {
            pinInput.completedPins().filterNotNull().collect {
                continueAfterPin()
            }
        }
    }

    private suspend fun clearPinInput() {
        pinInput.pinCode.emit("")
    }

    private fun trackBiometricEnabled() {
        analyticsManager.track(AnalyticsEvent.Biometric.Enabled)
    }

    private fun trackBiometricDisabled() {
        analyticsManager.track(AnalyticsEvent.Biometric.Disabled)
    }

    suspend fun setPinInput(digit: String) {
        pinInput.addDigit(digit)
    }

    suspend fun startProcessing() {
        processingState.emit(true)
    }

    /**
     * Loads the stored PIN into the input and runs the same check that typed digits go through.
     */
    suspend fun submitPin() {
        loadingState.emit(true)
        pinInput.setPin(loginManager.getStoredPin())
        continueAfterPin()
    }

    fun isBiometricAvailable(): Boolean {
        return biometricAuth.canAuthenticate()
    }

    fun getBiometricResult(): BiometricPrompt.PromptInfo {
        return biometricAuth.buildPromptInfo()
    }

    /**
     * The analytics event is tracked before the setting is saved, and the bottom sheet is hidden
     * last.
     */
    suspend fun setBiometricEnabled(enabled: Boolean) {
        if (enabled) trackBiometricEnabled() else trackBiometricDisabled()
        biometricAuth.setBiometricEnabled(enabled)
        processingState.emit(false)
    }

    suspend fun recoverPin() {
        errorMessage.emit(null)
        progressState.emit(true)
        // A loaded profile is required; getOrNull()!! throws when there is none.
        val profile = userManager.getUserProfileSuspend().getOrNull()!!
        val result = weltaNexManager.recoverPin(phoneNumber = profile.phoneNumber)
        if (result is Result.Success) {
            // Only the Email channel clears the session and emits recover data; any other channel
            // leaves the screen unchanged.
            when (result.value.flow) {
                NotificationChannel.Email -> {
                    loginManager.clearSession()
                    recoverPinEvents.emit(RecoverPinFlowData(profile.phoneNumber, result.value.maskedEmail))
                }
                else -> Unit
            }
        } else if (result is Result.Failure) {
            errorMessage.emit(result.exception.message)
        }
        // Progress is reset on success and failure alike, but not when the profile lookup throws.
        progressState.emit(false)
    }

    fun shouldShowCoachmark(): Boolean {
        return coachmarkManager.shouldShow()
    }

    /**
     * True only when the input is empty and the session reports a PIN as set.
     */
    fun isPinEntryEnabled(): Boolean {
        return pinInput.isEmpty && !isSessionExpired()
    }

    private fun isSessionExpired() = loginManager.isPinSet().not()

    suspend fun authenticateBiometric() = biometricAuth.authenticate() == true

    /**
     * Clears any old error, then picks either a full login, when no PIN is set, or a local check
     * of the current input. A wrong local PIN empties the input and shows the invalid-PIN message.
     * Loading is cleared at the end on both paths.
     */
    suspend fun continueAfterPin() {
        loadingState.emit(true)
        errorMessage.emit(null)
        if (isSessionExpired()) {
            verifyPinCode()
        } else {
            if (loginManager.verifyPin(pinInput.pinCode.value)) {
                continueEvents.emit(Unit)
            } else {
                clearPinInput()
                errorMessage.emit(resourcesProvider.context().getString(StringRes.invalidPinMessage))
            }
        }
        loadingState.emit(false)
    }

    private suspend fun verifyPinCode() {
        val phoneNumber = userManager.getUserProfileSuspend().getOrNull()!!.phoneNumber
        val pinCode = pinInput.pinCode.value
        // The third argument is passed as null, and a failure's exception message is shown as the
        // error text.
        val result = loginManager.login(phoneNumber, pinCode, null)
        if (result is Result.Failure) {
            errorMessage.emit(result.exception.message)
            clearPinInput()
        } else {
            continueEvents.emit(Unit)
        }
    }

    /**
     * Removes the last entered digit.
     */
    suspend fun refreshPinInput() {
        pinInput.deleteLast()
    }

    fun dismissCoachmark() {
        coachmarkManager.dismiss()
    }
}
