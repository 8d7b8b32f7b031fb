package pt.bravitra.app.presentation.login.sms.update

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.session.AuthRepository
import app.session.UserProfileRepository
import core.result.Result
import flow.FlowViewModel
import flow.UpdatePhoneFlow
import flows.FlowCompletions
import flows.PhoneFlow
import flows.PinFlow
import kotlinx.coroutines.launch
import pt.bravitra.app.R
import pt.bravitra.app.data.local.flows.UpdatePhoneFlowData
import resources.ResourcesProvider

/** The view model of a code-validation screen: the code is sent by [sendCode], and the one typed checked by [validateCode]. */
abstract class SmsValidationViewModel(stateHandle: SavedStateHandle) : FlowViewModel(stateHandle) {

    @Suppress("UNCHECKED_CAST")
    @JvmName("flowDataAs")
    fun <T> getFlowData(): T = flowData as T

    abstract suspend fun sendCode()

    abstract fun validateCode(code: String)
}

/**
 * The last step of changing the phone number: a code is sent to the new number, and the one typed
 * moves the account to it; then the phone and PIN flows end.
 */
class PhoneUpdateSmsValidationViewModel(
    stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val authRepository: AuthRepository,
    private val userProfileRepository: UserProfileRepository,
) : SmsValidationViewModel(stateHandle) {

    private val newNumber get() = getFlowData<UpdatePhoneFlowData>().newNumber

    override suspend fun sendCode() {
        val result = runWithLoading(true) { authRepository.requestPasswordReset(newNumber) }
        if (result is Result.Failure) handleError(result.exception)
    }

    override fun validateCode(code: String) {
        viewModelScope.launch {
            when (val result = runWithLoading(true) { authRepository.login(oldNumber = code, newNumber = newNumber) }) {
                is Result.Success -> {
                    showError("", false)
                    userProfileRepository.updatePhone(newNumber)
                    FlowCompletions.complete(PhoneFlow)
                    FlowCompletions.complete(PinFlow)
                    sendEvent(UpdatePhoneFlow.SMS_VALIDATION)
                }
                is Result.Failure -> showError(resourcesProvider.getString(R.string.sms_code_error), true)
            }
        }
    }
}
