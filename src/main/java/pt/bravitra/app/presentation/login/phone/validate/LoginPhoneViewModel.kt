package pt.bravitra.app.presentation.login.phone.validate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ap.NavigateNext
import ap.OtpSentWithOptions
import ap.ShowOptions
import app.session.ConsentsManager
import app.session.SmsManager
import core.result.Result
import fp.CodeStep
import fp.ConsentStep
import kotlinx.coroutines.launch
import pt.bravitra.app.data.local.flows.LoginFlowData
import pt.bravitra.app.data.remote.models.response.VerifyNumber.Status
import xt.BaseLoginViewModel

/**
 * The older sign-in by phone number: a registered number goes on to its PIN; one whose user has
 * newer terms to accept shows the options first; a new number gets a code by SMS, and the right
 * code signs it in and goes on.
 */
class LoginPhoneViewModel(
    stateHandle: SavedStateHandle,
    private val smsManager: SmsManager,
    consentsManager: ConsentsManager,
) : BaseLoginViewModel(stateHandle, consentsManager) {

    fun submitPhone(phoneNumber: String) {
        viewModelScope.launch {
            val number = when (val verified = runWithLoading(true) { smsManager.verifyNumber(phoneNumber) }) {
                is Result.Success -> verified.value
                is Result.Failure -> return@launch handleError(verified.error)
            }
            loginFlowData = LoginFlowData(phoneNumber, number.consents, isNewUser = number.status == Status.USER_NOT_REGISTERED)
            when (number.status) {
                Status.USER_REGISTERED -> sendEvent(NavigateNext, loginFlowData)
                Status.USER_WITH_OUTDATED_CONSENT -> {
                    moveTo(ConsentStep)
                    sendEvent(ShowOptions, loginFlowData)
                }
                Status.USER_NOT_REGISTERED -> {
                    runWithLoading(true) { smsManager.validateCode(phoneNumber, number.consents) }
                        .getExceptionOrNull()?.let { return@launch handleError(it) }
                    moveTo(CodeStep)
                    sendEvent(OtpSentWithOptions, loginFlowData)
                }
            }
        }
    }

    fun submitCode(code: String) {
        viewModelScope.launch {
            runWithLoading(true) { smsManager.verifyCode(loginFlowData.phoneNumber, code) }
                .getExceptionOrNull()?.let { return@launch handleError(it) }
            sendEvent(NavigateNext, loginFlowData)
        }
    }

    /** The user accepted the terms in the options. */
    fun onContinue() = moveTo(ConsentStep)

    /** The user closed the options to enter another number. */
    fun onDismissOptions() = onBackPressed()
}
