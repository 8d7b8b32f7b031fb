/*
 * Drives a six-digit PIN screen that logs in with a stored phone number, consents and the entered
 * PIN. Key presses go into a PinCodeInput, and when it reports a completed PIN the collector in
 * init calls submitRecoveryRequest. Its loading, error and bottom-sheet flows combine with the
 * entered digits into inputPinCodeState. recoverPin is a separate path: it asks the repository to
 * recover the PIN and, for email delivery, clears the session and emits a navigation event.
 * setPhoneNumber and setConsents must be called before a PIN completes.
 */
package app.weltanex

import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import androidx.biometric.BiometricManager
import app.designsystem.bottomsheet.BottomSheetState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import pincode.MaskedPinCodeState
import app.notify.NotificationChannel
import app.numpad.NumericKeypadState
import app.sms.BiometricSettingsManager
import app.sms.PinCodeInput
import pt.bravitra.app.data.local.flows.RecoverPinFlowData
import pt.bravitra.app.data.remote.models.response.Consent
import resources.ResourcesProvider
import core.result.Result
import app.session.BiometricsRepository
import app.session.LoginSession
import app.session.WeltaNexRepository
import app.session.TrackerDispatcher
import app.di2.StringRes

class WeltaNexViewModel(
    resourcesProvider: ResourcesProvider,
    private val loginManager: LoginSession,
    private val weltaNexManager: WeltaNexRepository,
    private val biometricManager: BiometricManager,
    private val biometricsManager: BiometricsRepository,
    private val analyticsManager: TrackerDispatcher
) : BaseViewModel() {

    /**
     * Set only through setPhoneNumber. Reading it in submitRecoveryRequest before that throws
     * UninitializedPropertyAccessException, and the same holds for consents.
     */
    private lateinit var phoneNumber: String
    private lateinit var consents: Consent

    private val recoveryFlow = PinCodeInput(
        scope = viewModelScope
    )

    /**
     * This block must stay below the recoveryFlow declaration, because property initializers and
     * init blocks run in source order.
     */
    init {
        // Submits the entered PIN each time the input reports it complete.
        viewModelScope.launch {
            recoveryFlow.completedPins().filterNotNull().collect {
                submitRecoveryRequest()
            }
        }
    }

    /**
     * This flow has no replay or buffer. An event emitted while nothing collects is dropped, and
     * emit suspends until the current collectors take it.
     */
    val recoverPinFlowEvents = MutableSharedFlow<RecoverPinFlowData>()
    private val loadingState = MutableStateFlow(false)
    private val errorMessage = MutableStateFlow<String?>(null)
    private val bottomSheetVisible = MutableStateFlow(false)

    /**
     * Created on first use by isBiometricEnabled or updateBiometricEnabled.
     */
    private val pinKeypadController by lazy {
        BiometricSettingsManager(
            resourcesProvider = resourcesProvider,
            analyticsManager = analyticsManager,
            biometricManager = biometricManager,
            biometricsManager = biometricsManager
        )
    }

    private val bottomSheetController by lazy {
        BottomSheetState.fromResources(resourcesProvider)
    }

    /**
     * Built lazily on first read and recomputed whenever any of the four sources changes. For
     * example, six digits while loading give the Loading confirm mode with deleting blocked. Four
     * digits and not loading give Disabled, with more digits allowed.
     */
    val inputPinCodeState: StateFlow<InputPinCodeViewState> by lazy {
        combineFourAsState(
            a = recoveryFlow.pinCode,
            b = errorMessage,
            c = loadingState,
            d = bottomSheetVisible
        ) { pinCodeDigits: String, error: String?, isLoading: Boolean, isBottomSheetVisible: Boolean->
            InputPinCodeViewState(
                pelvoRixState = MaskedPinCodeState(
                    pinLength = 6,
                    filledCount = pinCodeDigits.length
                ),
                numericKeypadState = NumericKeypadState(
                    canDeleteDigits = pinCodeDigits.isNotEmpty() && !isLoading,
                    canInputMoreDigits = pinCodeDigits.length < 6,
                    confirmButtonMode = when {
                        // Loading is checked first, so a full PIN under submission shows Loading
                        // rather than Enabled.
                        isLoading -> NumericKeypadState.ConfirmButtonMode.Loading
                        pinCodeDigits.length == 6 -> NumericKeypadState.ConfirmButtonMode.Enabled
                        else -> NumericKeypadState.ConfirmButtonMode.Disabled
                    },
                    extraActionText = resourcesProvider.getString(StringRes.FORGOT_PIN)
                ),
                bottomSheetIsVisible = isBottomSheetVisible,
                bottomSheetState = bottomSheetController,
                errorMessage = error
            )
        }
    }

    fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    fun setConsents(consents: Consent) {
        this.consents = consents
    }

    /**
     * Each key press is appended to the input. Completion is detected by the collector in init,
     * not here.
     */
    suspend fun requestWeltaNex(keyPressed: String) {
        recoveryFlow.addDigit(keyPressed)
    }

    fun isBiometricEnabled() = pinKeypadController.canAuthenticate()

    suspend fun updateBiometricEnabled(isEnabled: Boolean) {
        pinKeypadController.setBiometricEnabled(isEnabled)
    }

    suspend fun recoverPin(phoneNumber: String) {
        // Clears any earlier error before the request so a stale message does not stay on screen.
        errorMessage.emit(null)
        when (val response = weltaNexManager.recoverPin(phoneNumber)) {
            is Result.Success -> {
                val notificationResponse = response.value
                // Only email delivery clears the session and emits a navigation event. Every other
                // channel leaves the state unchanged.
                when (notificationResponse.flow) {
                    NotificationChannel.Email -> {
                        loginManager.clearSession()
                        recoverPinFlowEvents.emit(
                            RecoverPinFlowData(
                                phoneNumber = phoneNumber,
                                maskedEmail = notificationResponse.maskedEmail
                            )
                        )
                    }

                    else -> Unit
                }
            }

            is Result.Failure -> {
                errorMessage.emit(response.exception.message)
            }
        }
    }

    /**
     * Delegates to deleteLast on the PIN input rather than clearing it.
     */
    suspend fun initRecoveryFlow() {
        recoveryFlow.deleteLast()
    }

    suspend fun submitRecoveryRequest() {
        errorMessage.emit(null)
        // Raised before the login call. While it is true, the confirm button shows Loading and
        // deleting is disabled.
        loadingState.emit(true)
        val response = loginManager.login(
            email = phoneNumber,
            password = recoveryFlow.pinCode.value,
            consent = consents
        )

        // Lowered before branching on the result, so both outcomes leave loading false.
        loadingState.emit(false)
        when (response) {
            is Result.Success -> {
                // A successful login only reveals the bottom sheet, whose content comes from
                // bottomSheetController.
                bottomSheetVisible.emit(true)
            }

            is Result.Failure -> {
                // A failed login empties the entered digits so a new PIN can be typed, then shows
                // the failure's exception message.
                recoveryFlow.clear()
                errorMessage.emit(response.exception.message)
            }
        }
    }
}
