/*
 * Drives pin confirmation. Digits go into a PinCodeInput, and once it reports a completed pin,
 * that code and the stored phone number are sent to signInAndSaveTokens. Loading, typed digits and
 * error are combined into uiState through PinCodeStateFactory. Success emits on submitEvents;
 * failure shows the exception message and clears the digits. setPhoneNumber must run before the
 * pin completes, or an empty number is sent.
 */
package changenumber.pinconfirmation

import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import resources.ResourcesProvider
import app.session.AuthRepository
import app.sms.PinCodeInput
import core.result.Result
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ChangeNumberViewModel(
    resourcesProvider: ResourcesProvider,
    private val phoneManager: AuthRepository,
) :
    BaseViewModel() {

    private val loadingState = MutableStateFlow(false)
    private val errorState = MutableStateFlow<String?>(null)
    /**
     * No replay is configured, so a success emitted while nothing collects is dropped.
     */
    val submitEvents = MutableSharedFlow<Unit>()
    private val verificationRepository = PinCodeInput(viewModelScope)
    private var phoneNumber = ""

    init {
        viewModelScope.launch {
            // filterNotNull lets only completed pins trigger a confirmation.
            verificationRepository.completedPins().filterNotNull().collect {
                confirmPhoneNumber()
            }
        }
    }

    val uiState: StateFlow<ChangeNumberInputPinCodeViewState> by lazy {
        combineStates(
            loadingState,
            verificationRepository.pinCode,
            errorState,
            PinCodeStateFactory::createState,
        )
    }

    fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    suspend fun requestPinCode(code: String) {
        verificationRepository.addDigit(code)
    }

    suspend fun resendPinCode() {
        verificationRepository.deleteLast()
    }

    suspend fun confirmPhoneNumber() {
        loadingState.emit(true)
        errorState.emit(null)

        val code = verificationRepository.pinCode.value

         when (val result = phoneManager.signInAndSaveTokens(phoneNumber, code)) {
            is Result.Failure -> {
                loadingState.emit(false)
                errorState.emit(result.exception.message)
                // Clearing the digits lets the user type a new code after a failure.
                verificationRepository.clear()
            }

            else -> {
                loadingState.emit(false)
                submitEvents.emit(Unit)
            }
        }
    }
}
