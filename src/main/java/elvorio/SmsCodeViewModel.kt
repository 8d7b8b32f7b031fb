/*
 * Drives an SMS code screen. Keypad digits go into smsCodeStore, and each non-null value from its
 * validCodeFlow runs verifySmsCode, which sends the value set through updateSmsCodeInput, together
 * with the entered code, to smsManager. Five state flows are merged into one ElvoRioViewState, and
 * successful results go out through getEvents. setConsent must be given a non-null consent before
 * validateSmsCode or resendSmsCode runs.
 */
package elvorio

import app.analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.numpad.NumericKeypadState
import pt.bravitra.app.data.remote.exceptions.NoAccessException
import pt.bravitra.app.data.remote.exceptions.SmsCodeAlreadyValidatedError
import pt.bravitra.app.data.remote.exceptions.SmsCodeExpiredError
import pt.bravitra.app.data.remote.models.response.Consent
import app.di2.StringRes
import resources.ResourcesProvider
import app.session.LoyaltyRepository
import app.session.MelneRiaCardsRepository
import app.session.SmsManager
import app.session.TrackerDispatcher
import app.sms.CountdownTimer
import app.sms.SmsCodeInput
import smscode.SmsCodeInputState
import app.navigation.screens.BaseViewModel

class SmsCodeViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val analyticsManager: TrackerDispatcher,
    private val smsManager: SmsManager,
    private val loyaltyCardManager: LoyaltyRepository,
    private val onboardingManager: MelneRiaCardsRepository,
) : BaseViewModel() {

    companion object

    /**
     * Holds the entered digits; its code flow and isComplete drive both the keypad state and
     * automatic verification.
     */
    private val smsCodeStore = SmsCodeInput()
    private val resendTimer = CountdownTimer(30)
    private val loadingState = MutableStateFlow(false)
    private val smsCodeInput = MutableStateFlow(value = "")
    private val selectedConsent = MutableStateFlow<Consent?>(null)
    private val errorMessage = MutableStateFlow<String?>(null)
    /**
     * It has no replay, so a result emitted while nothing collects getEvents is lost.
     */
    private val events: MutableSharedFlow<Any> = MutableSharedFlow()

    init {
        // Collects for the view model's lifetime, so every non-null value from validCodeFlow
        // starts a full verification call.
        viewModelScope.launch {
            smsCodeStore.validCodeFlow().filterNotNull().collect {
                verifySmsCode()
            }
        }
    }

    /**
     * Built on the first read of stateFlow and recomputed whenever any of the five combined flows
     * emits; isComplete is read at that moment rather than being one of the combined flows.
     */
    private val viewState: StateFlow<ElvoRioViewState> by lazy {
        combineStateFlows(
            smsCodeInput,
            smsCodeStore.code,
            loadingState,
            errorMessage,
            resendTimer.secondsLeftFlow
        ) { text, code, loading, error, leftSeconds ->
            ElvoRioViewState(
                title = resourcesProvider.context.getString(StringRes.sms_code_sent_title, text),
                inputBoxSmsCodeState = SmsCodeInputState(
                    code,
                    !loading,
                ),
                errorMessage = error,
                numericKeypadState = NumericKeypadState(
                    canInputMoreDigits = smsCodeStore.isComplete().not(),
                    canDeleteDigits = code.isNotEmpty(),
                    confirmButtonMode = when {
                        // Loading is checked before completeness, so a full code still shows the
                        // Loading mode during a request.
                        loading -> NumericKeypadState.ConfirmButtonMode.Loading
                        smsCodeStore.isComplete() -> NumericKeypadState.ConfirmButtonMode.Enabled
                        else -> NumericKeypadState.ConfirmButtonMode.Disabled
                    },
                    extraActionText = null
                ),
                toolbarTextAction = resourcesProvider.context.getString(StringRes.resend_code) +
                        " ${resendTimer.formatSeconds(leftSeconds)}",
                isToolbarActionEnabled = (loading.not() && leftSeconds == 0)
            )
        }
    }

    suspend fun saveSmsCode(value: String) {
        smsCodeStore.inputCode(value)
    }

    suspend fun clearSmsCode() {
        smsCodeStore.deleteLast()
    }

    suspend fun resendSmsCode() {
        smsCodeStore.clearCode()
        // The countdown is reset to 30 before the new request; validateSmsCode restarts it only if
        // that request succeeds.
        resendTimer.updateSeconds(30)
        validateSmsCode()
    }

    suspend fun setConsent(consent: Consent?) {
        this.selectedConsent.emit(consent)
    }

    suspend fun setSmsCode(code: String) {
        smsCodeStore.setCode(code)
    }

    suspend fun updateSmsCodeInput(code: String) {
        smsCodeInput.emit(code)
    }

    suspend fun validateSmsCode() {
        // Setting loading first puts the keypad in Loading mode and disables the toolbar action
        // while the request runs.
        loadingState.emit(true)
        errorMessage.emit(null)

        // Throws if setConsent has not been given a non-null consent.
        when (val result = smsManager.validateCode(smsCodeInput.value, selectedConsent.value!!)) {
            is Result.Success -> resendTimer.startCountdown()
            is Result.Failure -> errorMessage.emit(result.exception.message)
        }

        loadingState.emit(false)
    }

    suspend fun verifySmsCode() {
        // Tracked on every attempt, including the automatic ones started from init.
        analyticsManager.track(AnalyticsEvent.ScreenEvent.SMS_CODE)
        errorMessage.emit(null)
        loadingState.emit(true)

        // Sends the value from updateSmsCodeInput along with the digits currently in smsCodeStore.
        when (val result = smsManager.verifyCode(smsCodeInput.value, smsCodeStore.code.value)) {
            is Result.Success -> events.emit(result.value)
            is Result.Failure -> {
                // Any failure empties the input, so the next complete entry triggers a fresh
                // verification.
                smsCodeStore.clearCode()
                // These three exception types always show the generic localized message; other
                // exceptions show their own message.
                when (result.exception) {
                    is SmsCodeExpiredError, is SmsCodeAlreadyValidatedError, is NoAccessException -> {
                        errorMessage.emit(resourcesProvider.context.getString(StringRes.sms_code_error))
                    }

                    else -> {
                        // For example, a null or empty message falls back to sms_code_error, while
                        // a non-empty one is shown as is.
                        errorMessage.emit(
                            result.exception.message.takeIf { it.isNullOrEmpty() == false }
                                ?: resourcesProvider.context.getString(StringRes.sms_code_error)
                        )
                    }
                }
            }
        }
        // Runs after both branches, so the view state leaves Loading mode whatever the result was.
        loadingState.emit(false)
    }

    val stateFlow: StateFlow<ElvoRioViewState> get() = viewState

    /**
     * Emits each successful verification result; its type is Any, so collectors must cast it.
     */
    fun getEvents(): Flow<Any> = events
}
