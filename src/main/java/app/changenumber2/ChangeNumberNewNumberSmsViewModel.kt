/*
 * Drives an SMS code entry screen: keypad input goes into an SmsCodeInput, and each non-null value
 * from its validCodeFlow calls confirmSmsCode, which calls login with the stored code and the
 * smsCodeInput string. Five flows are merged by combineViewState into one screen state. Success
 * emits on navigationEvents, and failure clears the code and sets an error. Resending clears the
 * code, sets the countdown to 30 and calls verifySmsCode, which restarts the countdown only on
 * success.
 */
package app.changenumber2

import androidx.lifecycle.viewModelScope
import pt.bravitra.app.data.remote.exceptions.NoAccessException
import pt.bravitra.app.data.remote.exceptions.SmsCodeAlreadyValidatedError
import pt.bravitra.app.data.remote.exceptions.SmsCodeExpiredError
import app.navigation.screens.BaseViewModel
import app.numpad.NumericKeypadState
import resources.ResourcesProvider
import app.session.AuthRepository
import app.di2.StringRes
import app.sms.CountdownTimer
import app.sms.SmsCodeInput
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import smscode.SmsCodeInputState

class ChangeNumberNewNumberSmsViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val phoneManager: AuthRepository
) : BaseViewModel() {

    /**
     * Holds the digits entered so far; its code flow feeds the view state and its validCodeFlow
     * drives confirmation.
     */
    private val validationRepository: SmsCodeInput = SmsCodeInput()

    /**
     * Starts at 30 seconds; the resend action stays disabled until secondsLeft reaches 0.
     */
    private val resendCountdown = CountdownTimer(30)
    private val isLoadingState = MutableStateFlow(false)
    /**
     * Set through updateSmsCodeInput; used as the title format argument, as newNumber in login and
     * as the argument of requestPasswordReset.
     */
    private val smsCodeInput = MutableStateFlow("")
    /**
     * Null means no error; each request clears it before calling the repository.
     */
    private val errorMessageState = MutableStateFlow<String?>(null)

    init {
        // Each signal from the code input triggers a confirmation attempt.
        viewModelScope.launch {
            // Null values are dropped and the emitted value is ignored, because confirmSmsCode
            // rereads code.value itself.
            validationRepository.validCodeFlow().filterNotNull().collect { _ ->
                confirmSmsCode()
            }
        }
    }

    /**
     * No replay, so an emission made while nothing collects is not delivered later.
     */
    val navigationEvents = MutableSharedFlow<Unit>()

    /**
     * Built on first access; any change in one of the five sources produces a new state object.
     */
    val viewState: StateFlow<ChangeNumberNewNumberSmsValidationViewState> by lazy {
        combineViewState(
            smsCodeInput,
            validationRepository.code,
            isLoadingState,
            errorMessageState,
            resendCountdown.secondsLeftFlow,
        ) { phoneNumber, smsCode, isLoading, errorMessage, secondsLeft ->

            val title = resourcesProvider.context.getString(StringRes.change_number_sms_title, phoneNumber)

            val inputBoxSmsCodeState = SmsCodeInputState(
                code = smsCode,
                enabled = !isLoading
            )

            // Once the code is complete, canInputMoreDigits becomes false and further digits are
            // blocked.
            val isLoginNumericKeyboardDeleteButtonEnabled = validationRepository.isComplete().not()
            val isLoginNumericKeyboardConfirmButtonEnabled = smsCode.isNotEmpty()
            // Loading takes precedence, so a complete code during a request shows Loading, not
            // Enabled.
            val loginNumericKeyboardConfirmButtonMode = when {
                isLoading -> NumericKeypadState.ConfirmButtonMode.Loading
                validationRepository.isComplete() -> NumericKeypadState.ConfirmButtonMode.Enabled
                else -> NumericKeypadState.ConfirmButtonMode.Disabled
            }
            val extraActionText: String? = null

            // canDeleteDigits is true whenever at least one digit has been entered.
            val numericKeypadState = NumericKeypadState(
                canInputMoreDigits = isLoginNumericKeyboardDeleteButtonEnabled,
                canDeleteDigits = isLoginNumericKeyboardConfirmButtonEnabled,
                confirmButtonMode = loginNumericKeyboardConfirmButtonMode,
                extraActionText = extraActionText
            )

            val resendActionText = resourcesProvider.context.getString(StringRes.resend_code)
            val toolbarTextAction =
                resendActionText + resendCountdown.formatSeconds(secondsLeft)
            // For example, secondsLeft 12 keeps resend disabled, while 0 with no request in flight
            // enables it.
            val isToolbarActionEnabled = !isLoading && secondsLeft == 0

            ChangeNumberNewNumberSmsValidationViewState(
                title = title,
                inputBoxSmsCodeState = inputBoxSmsCodeState,
                numericKeypadState = numericKeypadState,
                errorMessage = errorMessage,
                toolbarTextAction = toolbarTextAction,
                isToolbarActionEnabled = isToolbarActionEnabled
            )
        }
    }

    /**
     * Loading is set and the error cleared before the call, so input is disabled during it;
     * loading is reset after either outcome.
     */
    suspend fun verifySmsCode() {
        isLoadingState.emit(true)
        errorMessageState.emit(null)

        val result = phoneManager.requestPasswordReset(smsCodeInput.value)

        when (result) {
            is core.result.Result.Success -> {
                // Only a successful request restarts the resend countdown.
                resendCountdown.startCountdown()
            }
            is core.result.Result.Failure -> {
                // The exception message may be null, in which case no error is shown.
                errorMessageState.emit(result.exception.message)
            }
        }

        isLoadingState.emit(false)
    }

    suspend fun requestSmsCode(smsCode: String) {
        // Replaces the whole code at once, unlike onSmsCodeChanged, which goes through inputCode.
        validationRepository.setCode(smsCode)
    }

    suspend fun onSmsCodeChanged(smsCode: String) {
        validationRepository.inputCode(smsCode)
    }

    suspend fun updateSmsCodeInput(s: String) {
        smsCodeInput.emit(s)
    }

    companion object {}

    suspend fun cancelPendingRequests() {
        // Removes the last entered digit.
        validationRepository.deleteLast()
    }

    suspend fun resendSmsCode() {
        validationRepository.clearCode()
        // Resets the countdown to 30 before the request; it only starts running if verifySmsCode
        // succeeds.
        resendCountdown.updateSeconds(30)

        verifySmsCode()
    }

    suspend fun confirmSmsCode() {
        isLoadingState.emit(true)
        errorMessageState.emit(null)

        when (val result =
            phoneManager.login(oldNumber = validationRepository.code.value, newNumber = smsCodeInput.value)) {
            is core.result.Result.Success -> {
                navigationEvents.emit(Unit)
            }

            is core.result.Result.Failure -> {
                // Clearing on every failure makes the user enter all digits again.
                validationRepository.clearCode()
                when (result.exception) {
                    is SmsCodeExpiredError, is SmsCodeAlreadyValidatedError, is NoAccessException -> {
                        // These known code errors always show the generic text and never the
                        // server message.
                        errorMessageState.emit(resourcesProvider.context.getString(StringRes.sms_code_error))
                    }

                    else -> {
                        // Falls back to the generic text when the message is null or empty.
                        val errorMessage = result.exception.message.takeIf { !it.isNullOrEmpty() }
                            ?: resourcesProvider.context.getString(StringRes.sms_code_error)
                        errorMessageState.emit(errorMessage)
                    }
                }
            }
        }

        // Runs after both outcomes, including after the navigation event has been emitted.
        isLoadingState.emit(false)
    }
}
